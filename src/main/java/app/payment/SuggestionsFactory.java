/*
 * Dependency-injection provider that creates a new SuggestionsSource on each get call, wrapping
 * whatever AccountProvider the injected provider supplies at that moment.
 */
package app.payment;

import javax.inject.Provider;

public final class SuggestionsFactory implements Provider2 {
  private final Provider<AccountProvider> provider;

  private SuggestionsFactory(Provider<AccountProvider> provider) {
    this.provider = provider;
  }

  @Override public final Object get() {
    final AccountProvider accountProvider = provider.get();
    return new SuggestionsSource(accountProvider);
  }
  
  public static SuggestionsFactory create(Provider<AccountProvider> provider) {
    return new SuggestionsFactory(provider);
  }
}
