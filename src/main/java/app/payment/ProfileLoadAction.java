/*
 * Action that deletes the instance id on an io thread and then logs the user out on the main
 * thread. If the deletion fails, ProfileRetryConsumer logs the error and logs out anyway.
 */
package app.payment;

import ir.braralin.ui.home.pages.profile.ProfileFragment;
import io.reactivex.functions.Action;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class ProfileLoadAction implements Action
{
   private final ProfileFragment profileFragment;

   @Override
   public final void run() {
      ProfileFragment pf = this.profileFragment;
      Completable.fromAction(ProfileFragment::deleteInstanceId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(() -> pf.logout(), new ProfileRetryConsumer(pf));
   }

   ProfileLoadAction(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
