/*
 * Supplies one shared dialog button listener whose click only calls ProfileFragment.noOp; the
 * private constructor leaves DISMISS_LISTENER as its single instance.
 */
package app.payment;

import android.content.DialogInterface;

import ir.braralin.ui.home.pages.profile.ProfileFragment;

final class DismissClickListener implements DialogInterface.OnClickListener
{
   static final DialogInterface.OnClickListener DISMISS_LISTENER;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ProfileFragment.noOp();
   }

   private DismissClickListener() {
   }

   static {
      DISMISS_LISTENER = new DismissClickListener();
   }
}
