/*
 * Injection factory that returns the TransactionsApi NetworkModule builds from a Retrofit
 * instance. It keeps no service of its own, so whether the same instance is shared is left to the
 * module and the provider.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkModule;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ModuleFactory implements Provider2 {
    private final NetworkModule module;
    private final Provider<Retrofit> converterProvider;

    @Override
    public final Object get() {
        // The converter provider is read per get and goes to provideTransactionsApi. A null result
        // throws NullPointerException instead of being returned.
        TransactionsApi api = this.module.provideTransactionsApi(this.converterProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    private ModuleFactory(NetworkModule module, Provider<Retrofit> converterProvider) {
        this.module = module;
        this.converterProvider = converterProvider;
    }

    /**
     * This is the only way to build the factory, because the constructor is private. Both
     * arguments are stored unchecked and used only when get runs.
     */
    public static ModuleFactory create(NetworkModule module, Provider<Retrofit> converterProvider) {
        return new ModuleFactory(module, converterProvider);
    }
}
