/*
 * Provider2 factory that builds a new TransactionListConverter on each get, taking the
 * TransactionsApi from the injected provider at that moment. Instances come only from create.
 */
package app.payment;

import javax.inject.Provider;

public final class TransactionMapperProvider implements Provider2 {
  private final Provider<TransactionsApi> apiProvider;

  @Override
  public final Object get() {
    return new TransactionListConverter(this.apiProvider.get());
  }

  private TransactionMapperProvider(Provider<TransactionsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static TransactionMapperProvider create(Provider<TransactionsApi> apiProvider) {
    return new TransactionMapperProvider(apiProvider);
  }
}
