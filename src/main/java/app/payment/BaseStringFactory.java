/*
 * Injection factory that supplies the media URL string from NetworkBaseModule.productionMediaUrl.
 * It reads the module on each get and rejects a null URL with NullPointerException.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;

public final class BaseStringFactory implements Provider2 {
    private final NetworkBaseModule module;

    @Override
    public final Object get() {
        String url = this.module.productionMediaUrl();
        if (url == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return url;
    }

    private BaseStringFactory(NetworkBaseModule module) {
        this.module = module;
    }

    public static BaseStringFactory create(NetworkBaseModule module) {
        return new BaseStringFactory(module);
    }
}
