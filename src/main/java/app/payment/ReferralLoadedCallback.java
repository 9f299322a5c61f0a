/*
 * Consumer that receives a Disposable, shows only the loading view and adds the Disposable to the
 * activity's disposables so it is disposed with them.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.referral.ReferralActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ReferralLoadedCallback
        implements Consumer {

    private final ReferralActivity activity;

    @Override
    public final void accept(final Object result) {
        Disposable object = (Disposable) result;
        activity.contentView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.noConnectionView.setVisibility(View.GONE);
        activity.disposables.add(object);
    }

    public ReferralLoadedCallback(ReferralActivity activity) {
        this.activity = activity;
    }
}
