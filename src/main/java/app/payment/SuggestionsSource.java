/*
 * Account reader that passes both lookups, by slug and for the current account, straight to the
 * injected AccountProvider and returns its streams unchanged.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class SuggestionsSource implements AccountReader {
  private final AccountProvider store;

  @Override public final Observable<CardsInfo> findAccount(String slug) {
    return store.findAccount(slug);
  }

  @Override public final Observable<CardsInfo> getAccount() {
    return store.getAccount();
  }

  @Inject public SuggestionsSource(AccountProvider accountProvider) {
    this.store = accountProvider;
  }
}
