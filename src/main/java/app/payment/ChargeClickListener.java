/*
 * Starts the charge amount picker from the profile page, then records a charge_begin analytics
 * event through the core's use-case provider.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.ui.home.pages.chooseamount.ChooseAmountActivity;
import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class ChargeClickListener implements View.OnClickListener
{
   private final ProfileFragment profileFragment;

   @Override
   public final void onClick(View view) {
      // The screen is started before the event is built, so an analytics failure comes after the
      // activity is already requested.
      this.profileFragment.startActivity(ChooseAmountActivity.chargeIntent());
      ResidCore.getInstance();
      AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("charge_begin");
      event.sink.launch(event);
   }

   public ChargeClickListener(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
