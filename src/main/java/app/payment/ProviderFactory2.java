/*
 * Injection factory that returns the AuthApi NetworkModule builds from a Retrofit instance. It
 * holds only the module and the Retrofit provider, so whether one AuthApi is shared is up to them,
 * not this class.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkModule;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProviderFactory2 implements Provider2 {
    private final NetworkModule module;
    private final Provider<Retrofit> converterProvider;

    @Override
    public final Object get() {
        // The converter is fetched per get and passed to provideAuthApi. A null service throws
        // NullPointerException instead of being injected.
        AuthApi api = this.module.provideAuthApi(this.converterProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    private ProviderFactory2(NetworkModule module, Provider<Retrofit> converterProvider) {
        this.module = module;
        this.converterProvider = converterProvider;
    }

    /**
     * This is the only public constructor path. The arguments are stored as given and read only
     * inside get.
     */
    public static ProviderFactory2 create(NetworkModule module, Provider<Retrofit> converterProvider) {
        return new ProviderFactory2(module, converterProvider);
    }
}
