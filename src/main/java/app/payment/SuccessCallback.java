/*
 * Handles a successful user-info load by storing the result on the activity and possibly ending
 * the screen. It then refreshes the form and may prompt once for profile completion.
 */
package app.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import ir.braralin.net.model.UserInfoGson;

final class SuccessCallback
  implements Callbacks.Success
{
  private final ProfileActivity activity;

  @Override
  public final void onSuccess(Object paramObject)
  {
    ProfileActivity localProfileActivity = this.activity;
    UserInfoGson localUserInfo = (UserInfoGson)paramObject;
    // This is stored before anything else because populateFields and the null checks in
    // ErrorCallback read activity.userInfo.
    localProfileActivity.userInfo = localUserInfo;
    // Only a wallet-mode, non-Sheba registration with a complete peer ends the screen, returning
    // RESULT_OK to the caller.
    if ((localProfileActivity.isWalletMode()) && (!localProfileActivity.isShebaRegistration) && (localUserInfo.isPeerComplete()))
    {
      ToastUtils.showToastText(localProfileActivity, "ثبت نام با موفقیت انجام شد.", Toast.LENGTH_SHORT);
      localProfileActivity.setResult(Activity.RESULT_OK);
      localProfileActivity.finish();
    }
    localProfileActivity.showSubmitError();
    localProfileActivity.populateFields();
    localProfileActivity.showForm();
    // hasPendingAction limits the prompt to once per activity instance, and isFinishing skips it
    // when the screen is closing. The prompt needs an incomplete peer, so it never overlaps the
    // finish branch above.
    if ((!localProfileActivity.hasPendingAction) && (localProfileActivity.isWalletMode()) && (!localUserInfo.isPeerComplete()) && (!localProfileActivity.isFinishing()))
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(localProfileActivity);
      // Because the dialog is not cancelable, it must be closed with its OK button, which uses the
      // shared DismissListener.
      localBuilder.setCancelable(false).setTitle(R.string.complete_profile_title).setMessage(R.string.complete_profile_message).setPositiveButton(R.string.resid_button_ok, DismissListener.LISTENER).create().show();
      localProfileActivity.hasPendingAction = true;
    }
  }

  SuccessCallback(ProfileActivity paramProfileActivity)
  {
    this.activity = paramProfileActivity;
  }
}
