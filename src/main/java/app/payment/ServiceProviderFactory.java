/*
 * Injection factory that returns the ContactsApi NetworkModule builds from a Retrofit instance.
 * This class keeps no service instance, so whether one ContactsApi is shared is decided by the
 * module and the provider.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkModule;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ServiceProviderFactory implements Provider2 {
    private final NetworkModule module;
    private final Provider<Retrofit> converterProvider;

    @Override
    public final Object get() {
        // Each get reads the converter provider and calls provideContactsApi. If the module
        // returns null, NullPointerException is thrown here.
        ContactsApi api = this.module.provideContactsApi(this.converterProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    private ServiceProviderFactory(NetworkModule module, Provider<Retrofit> converterProvider) {
        this.module = module;
        this.converterProvider = converterProvider;
    }

    /**
     * This is the only way in, because the constructor is private. Both arguments are stored
     * unchecked until get uses them.
     */
    public static ServiceProviderFactory create(NetworkModule module, Provider<Retrofit> converterProvider) {
        return new ServiceProviderFactory(module, converterProvider);
    }
}
