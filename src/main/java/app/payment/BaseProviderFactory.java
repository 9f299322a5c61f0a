package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;
import javax.inject.Provider;
import com.google.gson.Gson;

import retrofit2.Converter;

/**
 * Injection factory that builds a Retrofit Converter.Factory from the Gson supplied by its
 * provider.
 */
public final class BaseProviderFactory implements Provider2 {
    private final NetworkBaseModule module;
    private final Provider<Gson> provider;

    @Override
    public final Object get() {
        // The Gson provider is read on each get. Whether that Gson and the resulting factory are
        // shared across calls depends on the provider and the module.
        Converter.Factory factory = this.module.provideConverterFactory(this.provider.get());
        if (factory == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return factory;
    }

    private BaseProviderFactory(NetworkBaseModule module, Provider<Gson> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * This is the only way in, because the constructor is private.
     */
    public static BaseProviderFactory create(NetworkBaseModule module, Provider<Gson> provider) {
        return new BaseProviderFactory(module, provider);
    }
}
