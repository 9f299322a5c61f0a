/*
 * execute casts its input to PaymentToken and returns LockApi.verifyAttempt's result. Other types
 * throw ClassCastException; null is forwarded to verifyAttempt.
 */
package app.payment;

import javax.inject.Inject;

public final class VerifyAttemptRequest extends BaseTransformer {
    private final LockApi service;

    @Override
    protected final Object execute(Object object) {
        // The cast fails synchronously, before verifyAttempt is reached.
        PaymentToken paymentToken = (PaymentToken) object;
        return this.service.verifyAttempt(paymentToken);
    }

    @Inject
    public VerifyAttemptRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.service = lockApi;
    }
}
