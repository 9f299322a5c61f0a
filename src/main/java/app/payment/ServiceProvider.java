/*
 * Dagger factory that builds a new FirebaseTracker from its Context provider on each get(); the
 * static create() is the only way to obtain one.
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {
    private final Provider<Context> contextSupplier;

    private ServiceProvider(Provider<Context> provider) {
        this.contextSupplier = provider;
    }

    @Override
    public final Object get() {
        return new FirebaseTracker(this.contextSupplier.get());
    }

    public static ServiceProvider create(Provider<Context> provider) {
        return new ServiceProvider(provider);
    }
}
