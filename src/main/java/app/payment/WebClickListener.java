/*
 * Click listener that opens the about page through ResidWebActivity.openAbout with the profile
 * fragment's context; the clicked view itself is ignored.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.home.pages.profile.ProfileFragment;
import ir.braralin.ui.web.ResidWebActivity;

public final class WebClickListener implements View.OnClickListener
{
   private final ProfileFragment profileFragment;

   @Override
   public final void onClick(View view) {
      ResidWebActivity.openAbout(this.profileFragment.getContext());
   }

   public WebClickListener(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
