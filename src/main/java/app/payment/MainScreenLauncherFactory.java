package app.payment;

import android.content.Context;

public final class MainScreenLauncherFactory implements Provider2 {

    private final ValueProvider<Context> context;

    private MainScreenLauncherFactory(ValueProvider<Context> contextProvider) {
        this.context = contextProvider;
    }

    /**
     * Reads the context provider on every get and builds a new launcher each time, so no instance
     * is shared.
     */
    @Override
    public final Object get() {
        return new MainScreenLauncher(this.context.get());
    }

    public static MainScreenLauncherFactory create(ValueProvider<Context> contextProvider) {
        return new MainScreenLauncherFactory(contextProvider);
    }

}
