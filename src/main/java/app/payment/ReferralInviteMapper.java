/*
 * Rx mapping function that turns the loaded AppConfig into the next stream. When the referral
 * campaign flag is set it runs the referral info use case with its transformer and a
 * SingleErrorHandler. Otherwise it returns an error stream holding an ApiException with a fixed
 * message, the type ReferralErrorCallback answers by showing that message and finishing.
 */
package app.payment;

import io.reactivex.Observable;
import ir.braralin.core.presentation.ResidCore;

import ir.braralin.ui.referral.ReferralActivity;

public final class ReferralInviteMapper
        extends Mapper {

    private final ReferralActivity activity;

    @Override
    public final Object apply(final Object item) {

        if (((AppConfig) item).referralCampaignActive) {
            ResidCore.getInstance();
            final SourceSingleRequest referralRequest = ResidCore
                    .getUseCaseProvider()
                    .getReferralInfoUseCase();

            // The result of execute(null) is cast to Observable, so the use case must return one;
            // the error handler comes after the transformer, so errors raised inside the
            // transformer are handled too.
            return ((Observable) referralRequest.execute(null))
                    .compose(referralRequest.transformer)
                    .onErrorResumeNext(new SingleErrorHandler(referralRequest));
        } else {
            return Observable.error(new ApiException("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0636\u06cc\u0627\u0641\u062a \u062f\u0639\u0648\u062a \u0627\u0632 \u062f\u0648\u0633\u062a\u0627\u0646 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a! \u0645\u0646\u062a\u0638\u0631 \u0627\u0637\u0644\u0627\u0639\u06cc\u0647\u200c\u0647\u0627\u06cc \u0628\u0639\u062f\u06cc \u0628\u0627\u0634\u06cc\u062f.",
                    (byte) 0));
        }
    }

    public ReferralInviteMapper(ReferralActivity activity) {
        this.activity = activity;
    }
}
