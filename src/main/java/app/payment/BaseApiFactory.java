/*
 * Injection factory that returns the Interceptor NetworkBaseModule builds from an Android Context.
 * Each get reads the Context provider again and asks the module for an interceptor. A null result
 * is turned into a NullPointerException instead of being injected.
 */
package app.payment;

import android.content.Context;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class BaseApiFactory implements Provider2 {
    private final NetworkBaseModule module;
    private final Provider<Context> contextProvider;

    @Override
    public final Object get() {
        Interceptor interceptor = this.module.provideConnectionInterceptor(this.contextProvider.get());
        if (interceptor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return interceptor;
    }

    private BaseApiFactory(NetworkBaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * This is the only way to construct the factory, because the constructor is private.
     */
    public static BaseApiFactory create(NetworkBaseModule module, Provider<Context> contextProvider) {
        return new BaseApiFactory(module, contextProvider);
    }
}
