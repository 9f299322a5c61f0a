/*
 * Supplies the OkHttp CertificatePinner built by a NetworkBaseModule through Provider2's get, and
 * instances come only from create. get calls the module each time and turns a null result into a
 * NullPointerException.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;
import okhttp3.CertificatePinner;

public final class ServiceProvider2 implements Provider2 {
  private final NetworkBaseModule module;

  @Override
  public final Object get() {
    CertificatePinner pinner = module.provideCertificatePinner();
    if (pinner == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    } else {
      return pinner;
    }
  }

  private ServiceProvider2(NetworkBaseModule module) {
    this.module = module;
  }

  public static ServiceProvider2 create(NetworkBaseModule module) {
    return new ServiceProvider2(module);
  }
}
