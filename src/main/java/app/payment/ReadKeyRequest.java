/*
 * execute casts its input to Label and returns LockApi.readKey's result unchanged. Other input
 * types throw ClassCastException; null reaches readKey as null.
 */
package app.payment;

import javax.inject.Inject;

public final class ReadKeyRequest extends BaseTransformer {
    private final LockApi service;

    @Override
    protected final Object execute(Object object) {
        Label label = (Label) object;
        return this.service.readKey(label);
    }

    @Inject
    public ReadKeyRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.service = lockApi;
    }
}
