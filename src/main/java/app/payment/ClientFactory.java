/*
 * Injection factory that assembles a Retrofit from four inputs: a base URL string, an
 * OkHttpClient, a Converter.Factory and a CallAdapter.Factory. The Retrofit it returns is the type
 * that ApiClient's constructor takes in to create its UserApi.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ClientFactory implements Provider2 {
    private final NetworkBaseModule module;
    /**
     * Which String binding backs this provider is decided by whoever calls create. This class
     * treats it only as the URL argument.
     */
    private final Provider<String> urlProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Converter.Factory> converterFactoryProvider;
    private final Provider<CallAdapter.Factory> adapterFactoryProvider;

    @Override
    public final Object get() {
        // All four providers are resolved on every get, in the order URL, client, converter,
        // adapter. Their own factories therefore run before provideRetrofit, and an exception in
        // any one of them stops the build.
        Retrofit retrofit = this.module.provideRetrofit(this.urlProvider.get(), this.clientProvider.get(), this.converterFactoryProvider.get(), this.adapterFactoryProvider.get());
        if (retrofit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return retrofit;
    }

    private ClientFactory(NetworkBaseModule module, Provider<String> urlProvider, Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> adapterFactoryProvider) {
        this.module = module;
        this.urlProvider = urlProvider;
        this.clientProvider = clientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.adapterFactoryProvider = adapterFactoryProvider;
    }

    /**
     * This is the only public way to build the factory. The arguments are stored as given, and
     * providers are not read until get.
     */
    public static ClientFactory create(NetworkBaseModule module, Provider<String> urlProvider, Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> adapterFactoryProvider) {
        return new ClientFactory(module, urlProvider, clientProvider, converterFactoryProvider, adapterFactoryProvider);
    }
}
