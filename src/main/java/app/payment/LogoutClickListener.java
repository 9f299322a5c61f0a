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
      new AlertDialog.Builder(pf.getContext()).setTitle(R.string.logout_approve_message_title).setMessage(R.string.logout_approve_message)
            .setPositiveButton(R.string.approve_sign_out, new ProfileClickListener(pf)).setNegativeButton(R.string.cancel, DismissClickListener.DISMISS_LISTENER).show();
      ResidCore.getInstance();
      AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("logout_begin");
      event.sink.launch(event);
   }

   public LogoutClickListener(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
