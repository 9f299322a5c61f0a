package app.payment;

/**
 * Passes both lookups straight to the injected AccountProvider, without caching.
 */
public final class SuggestionsSource implements AccountReader {
  private final AccountProvider store;

  @Override public final AsyncValue<AccountInfo> findAccount(String slug) {
    return store.findAccount(slug);
  }

  @Override public final AsyncValue<AccountInfo> getAccount() {
    return store.getAccount();
  }

  @Injected public SuggestionsSource(AccountProvider accountProvider) {
    this.store = accountProvider;
  }
}
