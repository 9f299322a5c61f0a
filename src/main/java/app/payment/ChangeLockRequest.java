/*
 * execute casts its input to ConnectionInfo and returns LockApi.changeLock's result for it. A
 * wrong input type fails with ClassCastException; null passes the cast to changeLock.
 */
package app.payment;

import javax.inject.Inject;

public final class ChangeLockRequest extends BaseTransformer {
    private final LockApi service;
    
    @Override
    protected final Object execute(Object object) {
        // The cast happens synchronously inside execute, so a bad input surfaces as an exception
        // rather than a stream error.
        ConnectionInfo connectionInfo = (ConnectionInfo) object;
        return service.changeLock(connectionInfo);
    }

    @Inject
    public ChangeLockRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        service = lockApi;
    }
}
