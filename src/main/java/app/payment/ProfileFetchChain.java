/*
 * Looks up the card for the local merchant's slug, honouring the loader's allowEmpty flag, and
 * hands the contact found to ProfileMerger together with the local merchant and the emitted remote
 * merchant.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ProfileFetchChain implements Function {
  private final ProfileLoader2 owner;
  private final Merchant local;

  public ProfileFetchChain(ProfileLoader2 loader, Merchant local) {
    this.owner = loader;
    this.local = local;
  }

  @Override public final Object apply(Object item) {
    final ProfileLoader2 loader = this.owner;
    final Merchant local = this.local;
    final Merchant remote = (Merchant) item;
    return loader.source.findCard(local.slug, loader.allowEmpty).map(new ProfileMerger(loader, local, remote));
  }
}
