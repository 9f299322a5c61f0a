package app.payment;

/**
 * Builds a new DebtRepository on every get().
 */
public final class RepositoryFactory implements Provider2 {
  private final InstanceProvider<TransactionStore> db;
  private final InstanceProvider<BankCardStore> prefs;
  private final InstanceProvider<CardService> remote;
  private final InstanceProvider<CardService> local;
  private final InstanceProvider<CardService> sync;

  private RepositoryFactory(InstanceProvider<TransactionStore> db, InstanceProvider<BankCardStore> prefs, InstanceProvider<CardService> remote, InstanceProvider<CardService> local, InstanceProvider<CardService> sync) {
    this.db = db;
    this.prefs = prefs;
    this.remote = remote;
    this.local = local;
    this.sync = sync;
  }

  @Override public final Object get() {
    final TransactionStore transactionStore = this.db.get();
    final BankCardStore cardStore = this.prefs.get();
    final CardService remoteService = this.remote.get();
    final CardService localService = this.local.get();
    final CardService syncService = this.sync.get();
    // Arguments are positional: the remote, local and sync providers become remoteSource,
    // contactSource and pendingSource in DebtRepository. Reordering them swaps those roles without
    // a compile error.
    return new DebtRepository(transactionStore, cardStore, remoteService, localService, syncService);
  }
  
  public static RepositoryFactory create(InstanceProvider<TransactionStore> db, InstanceProvider<BankCardStore> prefs, InstanceProvider<CardService> remote, InstanceProvider<CardService> local, InstanceProvider<CardService> sync) {
    return new RepositoryFactory(db, prefs, remote, local, sync);
  }
}
