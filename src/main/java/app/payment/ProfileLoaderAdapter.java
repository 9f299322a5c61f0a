/*
 * Function wrapper that sends each emitted merchant through the loader's loadIfValid, so it can be
 * used directly in flatMap.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ProfileLoaderAdapter implements Function {
  private final ProfileLoader2 loader;

  public ProfileLoaderAdapter(ProfileLoader2 profileLoader) {
    this.loader = profileLoader;
  }

  @Override public final Object apply(Object item) throws Exception {
    return loader.loadIfValid((Merchant) item);
  }
}
