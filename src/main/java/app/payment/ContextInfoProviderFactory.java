package app.payment;

import android.content.Context;

public final class ContextInfoProviderFactory implements ObjectFactory {
    private final InstanceProvider<Context> contextSupplier;

    private ContextInfoProviderFactory(InstanceProvider<Context> provider) {
        contextSupplier = provider;
    }

    @Override
    public final Object get() {
        return new AuthChecker(contextSupplier.get());
    }

    public static ContextInfoProviderFactory create(InstanceProvider<Context> provider) {
        return new ContextInfoProviderFactory(provider);
    }
}
