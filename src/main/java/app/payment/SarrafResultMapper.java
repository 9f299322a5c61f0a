/*
 * Handles the result of the asanpardakht payment activity. An OK result is parsed into a Sarraf
 * response and submitted with the request token through the UpdateLockRequest use case. Any other
 * result fails the stream.
 */
package app.payment;

import com.mohamadamin.rxactivityresults.ActivityResult;

import ir.eldalor.payment.core.api.Sarraf;
import ir.eldalor.payment.core.api.SarrafResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class SarrafResultMapper implements Function<ActivityResult, Observable<?>> {

    private final PaymentFlow payment;
    private final AuthResult request;

    public SarrafResultMapper(PaymentFlow payment, AuthResult request) {
        this.payment = payment;
        this.request = request;
    }

    @Override
    public final Observable<?> apply(ActivityResult activityResult) throws Sarraf.InvalidSarrafResponseException {
        PaymentFlow payment = this.payment;
        AuthResult request = this.request;
        if (activityResult.isOk()) {
            // extractResponse can throw InvalidSarrafResponseException, which apply declares, so a
            // malformed result reaches the subscriber as an error.
            final SarrafResponse result = Sarraf.extractResponse(activityResult.getData());
            final UpdateLockRequest useCases = payment.useCases;
            // The response is sent with the request token, and a failure is routed through
            // SingleErrorHandler.
            return ((Observable) useCases.execute(new UpdateRequest(request.token, result.getJson())))
                    .compose(useCases.transformer)
                    .onErrorResumeNext(new SingleErrorHandler(useCases));
        }
        // A non-OK result, such as a cancelled payment, becomes an ApiException error, which
        // AsanpardakhtErrorHandler then reports.
        return Observable.error(new ApiException("Couldn't pay with UP"));
    }

}
