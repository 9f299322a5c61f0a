/*
 * Injection factory that builds a new UpdateLockRequest on every get call from one fresh value of
 * each of four providers. Because the constructor is private, instances come only from the static
 * create.
 */
package app.payment;

import javax.inject.Provider;

public final class QueryRequestFactory implements Provider2 {
    private final Provider<ExecutorProvider> contextProvider;
    private final Provider<? extends MainScreenRoute> headersProvider;
    private final Provider<? extends SchedulerProvider> paramsProvider;
    private final Provider<LockApi> serviceProvider;
    
    @Override
    public final Object get() {
        // The providers are read in executor, scheduler, route and service order, which is the
        // order of UpdateLockRequest's constructor parameters.
        ExecutorProvider executorProvider = contextProvider.get();
        SchedulerProvider schedulerProvider = paramsProvider.get();
        MainScreenRoute mainScreenRoute = headersProvider.get();
        LockApi lockApi = serviceProvider.get();
        return new UpdateLockRequest(executorProvider, schedulerProvider, mainScreenRoute, lockApi);
    }

    /**
     * The wildcard types let providers of subtypes of SchedulerProvider or MainScreenRoute be
     * passed in. get still receives values usable as the base types.
     */
    private QueryRequestFactory(Provider<ExecutorProvider> executorProvider, Provider<? extends SchedulerProvider> schedulerProvider, Provider<? extends MainScreenRoute> mainScreenRoute, Provider<LockApi> serviceProvider) {
        this.contextProvider = executorProvider;
        this.paramsProvider = schedulerProvider;
        this.headersProvider = mainScreenRoute;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Static entry point that does nothing but wrap the four providers. No provider is read until
     * get is called.
     */
    public static QueryRequestFactory create(Provider<ExecutorProvider> executorProvider, Provider<? extends SchedulerProvider> schedulerProvider, Provider<? extends MainScreenRoute> mainScreenRoute, Provider<LockApi> serviceProvider) {
        return new QueryRequestFactory(executorProvider, schedulerProvider, mainScreenRoute, serviceProvider);
    }
}
