/*
 * Click listener that opens the referral screen. It builds the intent from the profile fragment's
 * context and starts it through the fragment itself.
 */
package app.payment;

import android.support.v4.app.Fragment;
import android.view.View;

import ir.braralin.ui.home.pages.profile.ProfileFragment;
import ir.braralin.ui.referral.ReferralActivity;

public final class ReferralClickListener implements View.OnClickListener
{
   private final ProfileFragment profileFragment;

   @Override
   public final void onClick(View view) {
      Fragment fragment = this.profileFragment;
      fragment.startActivity(ReferralActivity.newIntent(fragment.getContext()));
   }

   public ReferralClickListener(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
