/*
 * Injection provider that builds a new MainScreenLauncher on every get call, taking its Context
 * from the wrapped Context provider at that moment.
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

public final class MainScreenLauncherFactory implements Provider2 {

    private final Provider<Context> context;

    /**
     * The constructor is private, so instances come only from create.
     */
    private MainScreenLauncherFactory(Provider<Context> contextProvider) {
        this.context = contextProvider;
    }

    @Override
    public final Object get() {
        return new MainScreenLauncher(this.context.get());
    }

    public static MainScreenLauncherFactory create(Provider<Context> contextProvider) {
        return new MainScreenLauncherFactory(contextProvider);
    }

}
