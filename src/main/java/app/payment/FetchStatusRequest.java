/*
 * execute casts its input to DemandRequest and returns LockApi.fetchStatus's result unchanged.
 * Other input types throw ClassCastException; a null input reaches fetchStatus as null.
 */
package app.payment;

import javax.inject.Inject;

public final class FetchStatusRequest extends BaseTransformer {
    private final LockApi service;
    
    @Override
    protected final Object execute(Object object) {
        // The cast happens before any stream exists, so a bad input fails the caller directly.
        DemandRequest demandRequest = (DemandRequest) object;
        return service.fetchStatus(demandRequest);
    }

    @Inject
    public FetchStatusRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        service = lockApi;
    }
}
