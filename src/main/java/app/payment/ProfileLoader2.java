/*
 * Loads a merchant profile and enriches it with contact data from a card store. Absent merchants
 * return Merchant.EMPTY at once; present ones go through ProfileFetchChain with the same merchant
 * as both local and remote.
 */
package app.payment;

import io.reactivex.Observable;

public final class ProfileLoader2 extends BaseFunction {
  /**
   * Always false here, so ProfileMerger uses the contact's name and photo only where the
   * merchant's own are blank.
   */
  final boolean requireValid;
  final CardStore source;
  private final String tag;
  final boolean allowEmpty;

  public ProfileLoader2(CardStore cardStore, boolean z, String str) {
    this.requireValid = false;
    this.source = cardStore;
    this.tag = str;
    this.allowEmpty = z;
  }

  @Override public final Object apply(Object item) throws Exception {
    return this.loadIfValid((Merchant) item);
  }

  public final Observable<Merchant> loadIfValid(Merchant merchant) throws Exception {
    if (!Merchant.isPresent(merchant)) {
      return Observable.just(Merchant.EMPTY);
    }
    final Observable<Merchant> value = Observable.just(merchant);
    return value.flatMap(new ProfileFetchChain(this, merchant));
  }
}
