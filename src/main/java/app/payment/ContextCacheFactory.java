/*
 * Injection factory that builds a new ContactRepository on each get from a Context and a
 * TransactionStore read from their providers. It has no null check because a constructor call
 * cannot yield null. Callers that need one shared repository must scope it elsewhere.
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

public final class ContextCacheFactory implements Provider2 {
    private final Provider<Context> contextProvider;
    private final Provider<TransactionStore> configProvider;

    @Override
    public final Object get() {
        return new ContactRepository(this.contextProvider.get(), this.configProvider.get());
    }

    private ContextCacheFactory(Provider<Context> contextProvider, Provider<TransactionStore> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextCacheFactory create(Provider<Context> contextProvider, Provider<TransactionStore> configProvider) {
        return new ContextCacheFactory(contextProvider, configProvider);
    }
}
