/*
 * Result callback that ignores its value and hides ProfileFragment's referral button, whatever
 * result arrives, including null.
 */
package app.payment;

import android.view.View;
import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class ReferralHideObserver implements ResultCallback {
    private final ProfileFragment fragment;

    @Override
    public final void onResult(Object value) {
        this.fragment.referralButton.setVisibility(View.GONE);
    }

    public ReferralHideObserver(ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
