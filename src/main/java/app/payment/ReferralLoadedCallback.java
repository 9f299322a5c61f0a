package app.payment;

import android.view.View;

import ir.braralin.ui.referral.ReferralActivity;

public final class ReferralLoadedCallback
        implements ResultHandler {

    private final ReferralActivity activity;

    @Override
    public final void handle(final Object result) {
        // Switches to the loading state and registers the result with activity.disposables.
        PaymentResponse object = (PaymentResponse) result;
        activity.contentView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.noConnectionView.setVisibility(View.GONE);
        activity.disposables.add(object);
    }

    public ReferralLoadedCallback(ReferralActivity activity) {
        this.activity = activity;
    }
}
