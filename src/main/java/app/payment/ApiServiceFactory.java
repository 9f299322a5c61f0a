/*
 * Injection factory that returns the OkHttpClient built by NetworkBaseModule from two Interceptors
 * and a CertificatePinner, each read from its own provider. It keeps no instance of its own, so
 * each get produces whatever the module returns for the current provider values.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;
import javax.inject.Provider;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Provider2 {
    private final NetworkBaseModule module;
    private final Provider<Interceptor> firstProvider;
    private final Provider<Interceptor> secondProvider;
    private final Provider<CertificatePinner> thirdProvider;

    @Override
    public final Object get() {
        // The providers are read first, second, third, and their values are passed in that
        // position. Swapping firstProvider and secondProvider changes which Interceptor the module
        // gets as its first argument.
        OkHttpClient client = this.module.provideOkHttpClient(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
        if (client == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return client;
    }

    private ApiServiceFactory(NetworkBaseModule module, Provider<Interceptor> firstProvider, Provider<Interceptor> secondProvider, Provider<CertificatePinner> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * This is the only way in, because the constructor is private.
     */
    public static ApiServiceFactory create(NetworkBaseModule module, Provider<Interceptor> firstProvider, Provider<Interceptor> secondProvider, Provider<CertificatePinner> thirdProvider) {
        return new ApiServiceFactory(module, firstProvider, secondProvider, thirdProvider);
    }
}
