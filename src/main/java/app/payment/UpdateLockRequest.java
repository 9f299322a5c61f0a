/*
 * execute casts its input to UpdateRequest and returns LockApi.updateLock's result. Other types
 * throw ClassCastException; null is forwarded to updateLock.
 */
package app.payment;

import javax.inject.Inject;

public final class UpdateLockRequest extends BaseTransformer {
    private final LockApi service;

    @Override
    protected final Object execute(Object object) {
        // The cast fails on the caller's thread, before any stream is built.
        UpdateRequest updateRequest = (UpdateRequest) object;
        return this.service.updateLock(updateRequest);
    }

    @Inject
    public UpdateLockRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.service = lockApi;
    }
}
