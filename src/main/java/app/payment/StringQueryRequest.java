/*
 * Casts its input to String and returns LockApi.deleteLock's Completable. CompletableRequest.run
 * then adds executor threading and forced-update error handling.
 */
package app.payment;

import javax.inject.Inject;

public final class StringQueryRequest extends CompletableRequest {
    private final LockApi service;

    @Override
    protected final Object execute(Object object) {
        // The cast runs on the caller's thread, so a wrong type throws there instead of failing
        // the Completable.
        String string = (String) object;
        return this.service.deleteLock(string);
    }

    @Inject
    public StringQueryRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.service = lockApi;
    }
}
