/*
 * Injection factory creating a new StringQueryRequest on every get call. Instances come only from
 * the static create because the constructor is private.
 */
package app.payment;

import javax.inject.Provider;

public final class StringQueryRequestFactory implements Provider2 {
    private final Provider<ExecutorProvider> contextProvider;
    private final Provider<? extends MainScreenRoute> headersProvider;
    private final Provider<? extends SchedulerProvider> paramsProvider;
    private final Provider<LockApi> serviceProvider;

    @Override
    public final Object get() {
        // Each get reads all four providers afresh, in the order of StringQueryRequest's
        // constructor: executor, scheduler, route, service.
        return new StringQueryRequest(this.contextProvider.get(), this.paramsProvider.get(), this.headersProvider.get(), this.serviceProvider.get());
    }

    private StringQueryRequestFactory(Provider<ExecutorProvider> provider, Provider<? extends SchedulerProvider> provider2, Provider<? extends MainScreenRoute> provider3, Provider<LockApi> provider4) {
        this.contextProvider = provider;
        this.paramsProvider = provider2;
        this.headersProvider = provider3;
        this.serviceProvider = provider4;
    }

    /**
     * Only wraps the providers; none is read until get is called.
     */
    public static StringQueryRequestFactory create(Provider<ExecutorProvider> provider, Provider<? extends SchedulerProvider> provider2, Provider<? extends MainScreenRoute> provider3, Provider<LockApi> provider4) {
        return new StringQueryRequestFactory(provider, provider2, provider3, provider4);
    }
}
