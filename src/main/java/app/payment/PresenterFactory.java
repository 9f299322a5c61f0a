package app.payment;

/**
 * Builds a new DebtPresenter on every get(), asking each provider for an instance at that moment.
 */
public final class PresenterFactory implements Provider2 {
  private final InstanceProvider<CardStore> debtsProvider;
  private final InstanceProvider<PinSetter> paymentsProvider;
  private final InstanceProvider<TransactionStore> contactsProvider;

  private PresenterFactory(
    InstanceProvider<CardStore> debtsProvider,
    InstanceProvider<PinSetter> paymentsProvider,
    InstanceProvider<TransactionStore> contactsProvider
  ) {
    this.debtsProvider = debtsProvider;
    this.paymentsProvider = paymentsProvider;
    this.contactsProvider = contactsProvider;
  }

  @Override public final Object get() {
    // Argument order must match the DebtPresenter constructor: CardStore, PinSetter, then
    // TransactionStore.
    return new DebtPresenter(
      debtsProvider.get(),
      paymentsProvider.get(),
      contactsProvider.get()
    );
  }
  
  public static PresenterFactory create(
    InstanceProvider<CardStore> debtsProvider,
    InstanceProvider<PinSetter> paymentsProvider,
    InstanceProvider<TransactionStore> contactsProvider
  ) {
    return new PresenterFactory(debtsProvider, paymentsProvider, contactsProvider);
  }
}
