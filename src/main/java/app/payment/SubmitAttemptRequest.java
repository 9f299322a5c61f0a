/*
 * execute casts its input to PaymentRequest4 and returns LockApi.submitAttempt's result. Other
 * types throw ClassCastException; null is forwarded to submitAttempt.
 */
package app.payment;

import javax.inject.Inject;

public final class SubmitAttemptRequest extends BaseTransformer {
    private final LockApi service;

    @Override
    protected final Object execute(Object object) {
        // The cast fails synchronously, so a wrong input never becomes a stream error.
        PaymentRequest4 paymentRequest4 = (PaymentRequest4) object;
        return this.service.submitAttempt(paymentRequest4);
    }

    @Inject
    public SubmitAttemptRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.service = lockApi;
    }
}
