package app.payment;

import ir.braralin.core.data.network.base.di.NetworkModule;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ClientProviderFactory implements Provider2 {
    private final NetworkModule module;
    private final Provider<Retrofit> converterProvider;

    @Override
    public final Object get() {
        // Each call fetches the converter and builds through providePaymentApi. A null service
        // from the module throws NullPointerException rather than being returned.
        PaymentApi api = this.module.providePaymentApi(this.converterProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    private ClientProviderFactory(NetworkModule module, Provider<Retrofit> converterProvider) {
        this.module = module;
        this.converterProvider = converterProvider;
    }

    public static ClientProviderFactory create(NetworkModule module, Provider<Retrofit> converterProvider) {
        return new ClientProviderFactory(module, converterProvider);
    }
}
