/*
 * Handles a failed profile request by branching on the code of the ResidNetworkException passed in
 * as the callback argument. Code -3 only opens the update dialog. Code -1 first shows the error
 * snackbar. Any other code also shows a long toast of the exception message.
 */
package app.payment;

import android.widget.Toast;
import ir.braralin.net.ResidNetworkException;

final class ErrorCallback
  implements Callbacks.Success
{
  private final ProfileActivity activity;

  @Override
  public final void onSuccess(Object paramObject)
  {
    ProfileActivity localProfileActivity = this.activity;
    ResidNetworkException localException = (ResidNetworkException)paramObject;
    if (localException.code == -3)
    {
      UpdateDialogFactory.createUpdateDialog(localProfileActivity).show();
      return;
    }
    if (localException.code == -1)
    {
      localProfileActivity.showErrorSnackbar();
      // Without previously loaded userInfo, the activity finishes rather than showing the form
      // again.
      if (localProfileActivity.userInfo == null)
      {
        localProfileActivity.finish();
        return;
      }
      localProfileActivity.showSubmitError();
      localProfileActivity.populateFields();
      localProfileActivity.showForm();
      return;
    }
    if (localProfileActivity.userInfo == null)
    {
      localProfileActivity.finish();
      return;
    }
    localProfileActivity.showSubmitError();
    localProfileActivity.populateFields();
    localProfileActivity.showForm();
    // The toast comes after the form is restored, so the exception text is shown over the refilled
    // form.
    ToastUtils.showToastText(localProfileActivity, localException.getMessage(), Toast.LENGTH_LONG);
  }

  ErrorCallback(ProfileActivity paramProfileActivity)
  {
    this.activity = paramProfileActivity;
  }
}
