/*
 * Injection factory that supplies the API URL string from NetworkBaseModule.productionApiUrl. It
 * asks the module on each get and throws NullPointerException if the module returns null.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;

public final class BaseUrlFactory implements Provider2 {
    private final NetworkBaseModule module;

    @Override
    public final Object get() {
        String url = this.module.productionApiUrl();
        if (url == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return url;
    }

    private BaseUrlFactory(NetworkBaseModule module) {
        this.module = module;
    }

    public static BaseUrlFactory create(NetworkBaseModule module) {
        return new BaseUrlFactory(module);
    }
}
