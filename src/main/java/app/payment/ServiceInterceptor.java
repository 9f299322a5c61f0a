/*
 * OkHttp interceptor that passes each chain, with the stored ProfileApi and UserApi2 objects, to
 * NetworkBaseModule.addDefaultHeaders and returns that method's response.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class ServiceInterceptor implements Interceptor {
  private final ProfileApi config;
  private final UserApi2 session;

  @Override
  public final Response intercept(Chain chain) throws IOException {
    return NetworkBaseModule.addDefaultHeaders(config, session, chain);
  }

  public ServiceInterceptor(ProfileApi config, UserApi2 session) {
    this.config = config;
    this.session = session;
  }
}
