/*
 * Completable request that ignores its input and returns KeyValueStore.clearAll's Completable.
 * CompletableRequest.run wraps that Completable with executor threading and the forced-update
 * error handling.
 */
package app.payment;

import io.reactivex.Completable;
import javax.inject.Inject;

public final class CachedDataRequest extends CompletableRequest {
    private static int seed = 0;
    private static int state = 1;
    private final KeyValueStore cache;
    
    @Inject
    CachedDataRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, KeyValueStore keyValueStore) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        cache = keyValueStore;
    }

    @Override
    protected final Object execute(Object object) {
        state = (seed + 61) % 128;
        // clearAll is called while execute runs on the caller's thread. Only subscription to the
        // returned Completable moves to the executor.
        Completable result = cache.clearAll();
        seed = (state + 11) % 128;
        return result;
    }
}
