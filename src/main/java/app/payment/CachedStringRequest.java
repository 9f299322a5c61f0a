/*
 * Completable request that casts its input to String and returns KeyValueStore.remove's
 * Completable for that key. CompletableRequest.run adds executor threading and forced-update
 * handling.
 */
package app.payment;

import io.reactivex.Completable;
import javax.inject.Inject;

public final class CachedStringRequest extends CompletableRequest {
    private static int seed = 0;
    private static int state = 1;
    private final KeyValueStore cache;
    
    @Override
    protected final Object execute(Object object) {
        int next = seed + 79;
        state = next % 128;
        // An input that is not a String throws ClassCastException here, before any Completable
        // exists. A null input passes the cast and is handed on to remove.
        String string = (String) object;
        if (next % 2 == 0) {
            Completable result = cache.remove(string);
            int length = ((Object[]) null).length;
            return result;
        }
        return cache.remove(string);
    }

    @Inject
    CachedStringRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, KeyValueStore keyValueStore) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        cache = keyValueStore;
    }
}
