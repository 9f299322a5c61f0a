/*
 * Builds CachedDataRequest instances for injection. get takes one value from each of four
 * providers on every call and constructs a new request. The static create takes already-resolved
 * dependencies instead.
 */
package app.payment;

import javax.inject.Provider;

public final class CachedDataRequestFactory implements Provider2 {
    private static int seed = 0;
    private static int state = 1;
    private Provider<SchedulerProvider> paramsProvider;
    private Provider<MainScreenRoute> headersProvider;
    private Provider<KeyValueStore> storeProvider;
    private Provider<ExecutorProvider> contextProvider;

    /**
     * The providers are stored here in executor, scheduler, route and store roles. get reads them
     * in the same order that CachedDataRequest's constructor expects them.
     */
    public CachedDataRequestFactory(Provider<ExecutorProvider> contextProvider, Provider<SchedulerProvider> paramsProvider, Provider<MainScreenRoute> headersProvider, Provider<KeyValueStore> storeProvider) {
        this.contextProvider = contextProvider;
        this.paramsProvider = paramsProvider;
        this.headersProvider = headersProvider;
        this.storeProvider = storeProvider;
    }
    
    @Override
    public final Object get() {
        // Every get call asks each provider afresh, so whether dependencies are shared between
        // requests is decided by the providers, not by this factory.
        ExecutorProvider executorProvider = contextProvider.get();
        SchedulerProvider schedulerProvider = paramsProvider.get();
        MainScreenRoute mainScreenRoute = headersProvider.get();
        KeyValueStore keyValueStore = storeProvider.get();
        CachedDataRequest cachedDataRequest = new CachedDataRequest(executorProvider, schedulerProvider, mainScreenRoute, keyValueStore);
        seed = (state + 33) % 128;
        return cachedDataRequest;
    }
    
    /**
     * Builds a request directly from resolved dependencies without reading any provider, and needs
     * no factory instance.
     */
    public static CachedDataRequest create(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, KeyValueStore keyValueStore) {
        CachedDataRequest cachedDataRequest = new CachedDataRequest(executorProvider, schedulerProvider, mainScreenRoute, keyValueStore);
        int next = seed + 83;
        state = next % 128;
        if (next % 2 == 0) {
            int n = 67 / 0;
        }
        return cachedDataRequest;
    }
}
