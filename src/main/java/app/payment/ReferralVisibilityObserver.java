/*
 * Shows or hides ProfileFragment's referral button according to an AppConfig result.
 */
package app.payment;

import android.view.View;
import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class ReferralVisibilityObserver implements ResultCallback {
    private final ProfileFragment fragment;

    public ReferralVisibilityObserver(ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object value) {
        ProfileFragment profileFragment = this.fragment;
        // The value must be an AppConfig; the button is visible only while referralCampaignActive
        // is true, and gone otherwise.
        if (((AppConfig) value).referralCampaignActive) {
            profileFragment.referralButton.setVisibility(View.VISIBLE);
            return;
        }
        profileFragment.referralButton.setVisibility(View.GONE);
    }
}
