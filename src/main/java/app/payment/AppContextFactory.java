/*
 * Supplies the Android Context for dependency injection by passing a Context from another provider
 * through the AppModule's provideContext method, and it rejects a null result.
 */
package app.payment;

import android.content.Context;

import ir.braralin.core.presentation.base.di.AppModule;
import javax.inject.Provider;

public final class AppContextFactory implements Provider2 {

    private final AppModule module;
    private final Provider<Context> contextProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private AppContextFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Each call to get consults contextProvider again. A null from the module fails here with
        // NullPointerException instead of reaching the consumer.
        Context context = this.module.provideContext(this.contextProvider.get());
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }

    public static AppContextFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new AppContextFactory(appModule, contextProvider);
    }

    /**
     * This is the static form of get, for callers that already hold the module and a Context. It
     * applies the same null check.
     */
    public static Context provideContext(AppModule appModule, Context context) {
        Context context1 = appModule.provideContext(context);
        if (context1 == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context1;
    }

}
