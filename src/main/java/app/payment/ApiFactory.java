/*
 * Injection factory that returns the CashoutApi built by NetworkModule from a Retrofit instance.
 * It holds only the module and the Retrofit provider, so whether callers share one service depends
 * on those two and not on this class.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkModule;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiFactory implements Provider2 {
    private final NetworkModule module;
    private final Provider<Retrofit> converterProvider;

    @Override
    public final Object get() {
        // This factory uses provideCashoutApi with a converter read on each get. A null result
        // throws NullPointerException immediately.
        CashoutApi api = this.module.provideCashoutApi(this.converterProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    private ApiFactory(NetworkModule module, Provider<Retrofit> converterProvider) {
        this.module = module;
        this.converterProvider = converterProvider;
    }

    /**
     * The constructor is private, so create is the only way to build this factory. It stores both
     * arguments without checking them.
     */
    public static ApiFactory create(NetworkModule module, Provider<Retrofit> converterProvider) {
        return new ApiFactory(module, converterProvider);
    }
}
