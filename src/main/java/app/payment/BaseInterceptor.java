/*
 * OkHttp interceptor that hands each request chain, with the stored Android context, to
 * NetworkBaseModule.proceedIfOnline and returns that method's response.
 */
package app.payment;

import android.content.Context;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class BaseInterceptor implements Interceptor {
  private final Context context;

  @Override
  public final Response intercept(Chain chain) throws IOException {
    return NetworkBaseModule.proceedIfOnline(this.context, chain);
  }

  public BaseInterceptor(Context context) {
    this.context = context;
  }
}
