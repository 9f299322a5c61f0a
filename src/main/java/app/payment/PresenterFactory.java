/*
 * Dependency-injection provider that builds a DebtPresenter from a card store provider, a pin
 * setter provider and a transaction store provider.
 */
package app.payment;

import javax.inject.Provider;

public final class PresenterFactory implements Provider2 {
  private final Provider<CardStore> debtsProvider;
  private final Provider<PinSetter> paymentsProvider;
  private final Provider<TransactionStore> contactsProvider;

  private PresenterFactory(
    Provider<CardStore> debtsProvider,
    Provider<PinSetter> paymentsProvider,
    Provider<TransactionStore> contactsProvider
  ) {
    this.debtsProvider = debtsProvider;
    this.paymentsProvider = paymentsProvider;
    this.contactsProvider = contactsProvider;
  }

  /**
   * Every call builds a new presenter, reading the three providers in argument order.
   */
  @Override public final Object get() {
    return new DebtPresenter(
      debtsProvider.get(),
      paymentsProvider.get(),
      contactsProvider.get()
    );
  }
  
  /**
   * The constructor is private, so this is the only way to get a factory; storing the providers
   * calls none of them.
   */
  public static PresenterFactory create(
    Provider<CardStore> debtsProvider,
    Provider<PinSetter> paymentsProvider,
    Provider<TransactionStore> contactsProvider
  ) {
    return new PresenterFactory(debtsProvider, paymentsProvider, contactsProvider);
  }
}
