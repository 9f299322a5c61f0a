package app.payment;

public final class SuggestionsFactory implements Provider2 {
  private final InstanceProvider<AccountProvider> provider;

  private SuggestionsFactory(InstanceProvider<AccountProvider> provider) {
    this.provider = provider;
  }

  /**
   * Builds a new SuggestionsSource on each call around the provider's current AccountProvider.
   */
  @Override public final Object get() {
    final AccountProvider accountProvider = provider.get();
    return new SuggestionsSource(accountProvider);
  }
  
  public static SuggestionsFactory create(InstanceProvider<AccountProvider> provider) {
    return new SuggestionsFactory(provider);
  }
}
