/*
 * Dependency-injection provider that builds a new DebtRepository on each get call from five
 * providers.
 */
package app.payment;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider2 {
  private final Provider<TransactionStore> db;
  private final Provider<BankCardStore> prefs;
  private final Provider<CardService> remote;
  private final Provider<CardService> local;
  private final Provider<CardService> sync;

  private RepositoryFactory(Provider<TransactionStore> db, Provider<BankCardStore> prefs, Provider<CardService> remote, Provider<CardService> local, Provider<CardService> sync) {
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
    // Arguments are positional: remote feeds remoteSource, local feeds contactSource, sync feeds
    // pendingSource, and prefs becomes syncStore. The three CardService providers share a type, so
    // swapping them still compiles but changes which service is searched.
    return new DebtRepository(transactionStore, cardStore, remoteService, localService, syncService);
  }
  
  /**
   * Static entry point; the constructor is private.
   */
  public static RepositoryFactory create(Provider<TransactionStore> db, Provider<BankCardStore> prefs, Provider<CardService> remote, Provider<CardService> local, Provider<CardService> sync) {
    return new RepositoryFactory(db, prefs, remote, local, sync);
  }
}
