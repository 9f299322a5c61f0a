/*
 * Supplies the Retrofit CallAdapter.Factory built by a NetworkBaseModule through Provider2's get,
 * and instances come only from create. get asks the module on every call and turns a null factory
 * into a NullPointerException instead of passing it on.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;

import retrofit2.CallAdapter;

public final class BaseNetworkProvider implements Provider2 {
  private final NetworkBaseModule module;

  @Override
  public final Object get() {
    CallAdapter.Factory factory = this.module.provideCallAdapterFactory();
    if (factory == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    } else {
      return factory;
    }
  }

  private BaseNetworkProvider(NetworkBaseModule module) {
    this.module = module;
  }

  public static BaseNetworkProvider create(NetworkBaseModule module) {
    return new BaseNetworkProvider(module);
  }
}
