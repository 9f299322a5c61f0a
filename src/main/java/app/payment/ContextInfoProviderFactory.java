/*
 * Dagger factory whose get() wraps the Context from its provider in a new AuthChecker on every
 * call; instances come only from the static create().
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextInfoProviderFactory implements Factory {
    private final Provider<Context> contextSupplier;

    private ContextInfoProviderFactory(Provider<Context> provider) {
        contextSupplier = provider;
    }

    @Override
    public final Object get() {
        return new AuthChecker(contextSupplier.get());
    }

    public static ContextInfoProviderFactory create(Provider<Context> provider) {
        return new ContextInfoProviderFactory(provider);
    }
}
