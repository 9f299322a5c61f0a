/*
 * Dependency-injection provider that builds a PhoneVerifier from five injected providers. Each get
 * call reads one value from every provider and constructs a new PhoneVerifier, so nothing is
 * cached here. Whether the dependencies themselves are shared depends on what the providers
 * return.
 */
package app.payment;

import javax.inject.Provider;

public final class ContactRepositoryFactory implements Provider2 {
  private final Provider<TransactionStore> sourceProvider;
  private final Provider<CardStore> repoProvider;
  private final Provider<UserApi2> localProvider;
  private final Provider<CardApi> syncProvider;
  private final Provider<UserApi2> remoteProvider;

  private ContactRepositoryFactory(
    Provider<TransactionStore> sourceProvider,
    Provider<CardStore> repoProvider,
    Provider<UserApi2> localProvider,
    Provider<CardApi> syncProvider,
    Provider<UserApi2> remoteProvider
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
    final UserApi2 localApi = localProvider.get();
    final CardApi syncApi = syncProvider.get();
    final UserApi2 remoteApi = remoteProvider.get();
    // Arguments are positional: the first UserApi2 provider feeds the third parameter and the
    // second UserApi2 provider feeds the fifth. Swapping those providers swaps their roles without
    // a compile error.
    return new PhoneVerifier(transactionStore, cardStore, localApi, syncApi, remoteApi);
  }
  
  /**
   * Static entry point; the constructor is private, so factories come only from here. The
   * providers are only stored and are not called until get runs, so creating the factory builds
   * nothing.
   */
  public static ContactRepositoryFactory create(
    Provider<TransactionStore> sourceProvider,
    Provider<CardStore> repoProvider,
    Provider<UserApi2> localProvider,
    Provider<CardApi> syncProvider,
    Provider<UserApi2> remoteProvider
  ) {
    return new ContactRepositoryFactory(sourceProvider, repoProvider, localProvider, syncProvider, remoteProvider);
  }
}
