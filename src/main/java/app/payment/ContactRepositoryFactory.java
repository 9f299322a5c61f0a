package app.payment;

/**
 * Each get() builds a new PhoneVerifier from the providers' current results.
 */
public final class ContactRepositoryFactory implements Provider2 {
  private final InstanceProvider<TransactionStore> sourceProvider;
  private final InstanceProvider<CardStore> repoProvider;
  private final InstanceProvider<CardApi2> localProvider;
  private final InstanceProvider<CardApi> syncProvider;
  private final InstanceProvider<CardApi2> remoteProvider;

  private ContactRepositoryFactory(
    InstanceProvider<TransactionStore> sourceProvider,
    InstanceProvider<CardStore> repoProvider,
    InstanceProvider<CardApi2> localProvider,
    InstanceProvider<CardApi> syncProvider,
    InstanceProvider<CardApi2> remoteProvider
  ) {
    this.sourceProvider = sourceProvider;
    this.repoProvider = repoProvider;
    this.localProvider = localProvider;
    this.syncProvider = syncProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override public final Object get() {
    final TransactionStore transactionStore = sourceProvider.get();
    final CardStore cardStore = repoProvider.get();
    final CardApi2 localApi = localProvider.get();
    final CardApi syncApi = syncProvider.get();
    final CardApi2 remoteApi = remoteProvider.get();
    // Arguments are positional: the first CardApi2 provider feeds the third parameter and the
    // second CardApi2 provider feeds the fifth. Swapping those providers swaps their roles without
    // a compile error.
    return new PhoneVerifier(transactionStore, cardStore, localApi, syncApi, remoteApi);
  }
  
  public static ContactRepositoryFactory create(
    InstanceProvider<TransactionStore> sourceProvider,
    InstanceProvider<CardStore> repoProvider,
    InstanceProvider<CardApi2> localProvider,
    InstanceProvider<CardApi> syncProvider,
    InstanceProvider<CardApi2> remoteProvider
  ) {
    return new ContactRepositoryFactory(sourceProvider, repoProvider, localProvider, syncProvider, remoteProvider);
  }
}
