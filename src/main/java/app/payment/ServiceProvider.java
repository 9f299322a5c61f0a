package app.payment;

import android.content.Context;

public final class ServiceProvider implements ObjectFactory {
    private final InstanceProvider<Context> contextSupplier;

    private ServiceProvider(InstanceProvider<Context> provider) {
        this.contextSupplier = provider;
    }

    @Override
    public final Object get() {
        return new FirebaseTracker(this.contextSupplier.get());
    }

    public static ServiceProvider create(InstanceProvider<Context> provider) {
        return new ServiceProvider(provider);
    }
}
