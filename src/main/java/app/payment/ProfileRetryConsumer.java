/*
 * Error consumer that records the throwable through ErrorLogger2 and then logs the profile
 * fragment's user out, so a failed step still ends in logout.
 */
package app.payment;

import ir.braralin.ui.home.pages.profile.ProfileFragment;
import io.reactivex.functions.Consumer;

final class ProfileRetryConsumer implements Consumer
{
   private final ProfileFragment profileFragment;

   @Override
   public final void accept(Object throwable) {
      ProfileFragment pf = this.profileFragment;
      Throwable error = (Throwable)throwable;
      ErrorLogger2.log(error);
      pf.logout();
   }

   ProfileRetryConsumer(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
