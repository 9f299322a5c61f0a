/*
 * Casts its input to String and returns LockApi.removeLock's Completable. The inherited run adds
 * executor subscription, main-scheduler delivery and forced-update handling.
 */
package app.payment;

import javax.inject.Inject;

public final class StringServiceRequest extends CompletableRequest {
    private final LockApi service;

    @Override
    protected final Object execute(Object object) {
        // A non-String input throws ClassCastException here, synchronously and before run composes
        // anything.
        String string = (String) object;
        return this.service.removeLock(string);
    }

    @Inject
    public StringServiceRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.service = lockApi;
    }
}
