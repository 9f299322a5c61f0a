package app.payment;

import android.app.AlertDialog;
import android.view.View;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class LogoutClickListener implements View.OnClickListener
{
   private final ProfileFragment profileFragment;

   @Override
   public final void onClick(View view) {
      ProfileFragment pf = this.profileFragment;
      // Only asks for confirmation: the positive button goes to ProfileClickListener and the
      // negative one to the shared listener. logout_begin is tracked once the dialog shows.
      new AlertDialog.Builder(pf.getContext()).setTitle(2131689910).setMessage(2131689911)
            .setPositiveButton(2131690003, new ProfileClickListener(pf)).setNegativeButton(2131689883, DismissClickListener.DISMISS_LISTENER).show();
      ResidCore.getInstance();
      AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("logout_begin");
      event.sink.launch(event);
   }

   public LogoutClickListener(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
