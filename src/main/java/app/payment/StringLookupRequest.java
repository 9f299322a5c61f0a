/*
 * execute casts its input to String and returns LockApi.loadLock's result unchanged. A non-String
 * input throws ClassCastException before any call; null passes the cast.
 */
package app.payment;

import javax.inject.Inject;

public final class StringLookupRequest extends BaseTransformer {
    private final LockApi service;

    @Override
    protected final Object execute(Object object) {
        String string = (String) object;
        return this.service.loadLock(string);
    }

    @Inject
    public StringLookupRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.service = lockApi;
    }
}
