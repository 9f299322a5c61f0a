/*
 * Injection factory that returns the Gson instance from NetworkBaseModule.provideGson. It needs no
 * other providers. Each get calls the module again, and a null result throws NullPointerException.
 */
package app.payment;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;
import com.google.gson.Gson;

public final class BaseModuleFactory implements Provider2 {
    private final NetworkBaseModule module;

    @Override
    public final Object get() {
        Gson codec = this.module.provideGson();
        if (codec == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return codec;
    }

    private BaseModuleFactory(NetworkBaseModule module) {
        this.module = module;
    }

    public static BaseModuleFactory create(NetworkBaseModule module) {
        return new BaseModuleFactory(module);
    }
}
