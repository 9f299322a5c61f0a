/*
 * Injection factory that builds a header Interceptor from a UserApi2 and a ProfileApi through
 * NetworkBaseModule. ApiClient is one UserApi2 implementation in this code.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ServiceFactory implements Provider2 {
    private final NetworkBaseModule module;
    private final Provider<UserApi2> userApiProvider;
    private final Provider<ProfileApi> profileApiProvider;

    @Override
    public final Object get() {
        // Both APIs are fetched on every get before the interceptor is built. A failure in either
        // provider stops the call, and a null interceptor throws NullPointerException.
        Interceptor interceptor = this.module.provideHeaderInterceptor(this.userApiProvider.get(), this.profileApiProvider.get());
        if (interceptor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return interceptor;
    }

    private ServiceFactory(NetworkBaseModule module, Provider<UserApi2> userApiProvider, Provider<ProfileApi> profileApiProvider) {
        this.module = module;
        this.userApiProvider = userApiProvider;
        this.profileApiProvider = profileApiProvider;
    }

    /**
     * This is the only way to build the factory, because the constructor is private.
     */
    public static ServiceFactory create(NetworkBaseModule module, Provider<UserApi2> userApiProvider, Provider<ProfileApi> profileApiProvider) {
        return new ServiceFactory(module, userApiProvider, profileApiProvider);
    }
}
