/*
 * Rx error consumer for the profile screen that always restores the form first and then chooses
 * feedback by error type. A network-kind RetrofitException shows only the snackbar. Other
 * RetrofitExceptions go to ToastUtils.showError. Any other throwable gets a short generic toast
 * and is also logged.
 */
package app.payment;

import android.widget.Toast;
import ir.braralin.core.data.network.base.RetrofitException;

import io.reactivex.functions.Consumer;

final class RetrofitErrorCallback
  implements Consumer
{
  private final ProfileActivity activity;

  @Override
  public final void accept(Object paramObject)
  {
    ProfileActivity localProfileActivity = this.activity;
    Throwable paramThrowable = (Throwable)paramObject;
    localProfileActivity.showForm();
    if ((paramThrowable instanceof RetrofitException))
    {
      if (((RetrofitException)paramThrowable).errorKind == RetrofitException.ErrorKind.network)
      {
        localProfileActivity.showErrorSnackbar();
        return;
      }
      ToastUtils.showError(localProfileActivity, paramThrowable);
      return;
    }
    ToastUtils.showToastResource(localProfileActivity, R.string.cashout_error, Toast.LENGTH_SHORT);
    ErrorLogger2.log(paramThrowable);
  }

  RetrofitErrorCallback(ProfileActivity paramProfileActivity)
  {
    this.activity = paramProfileActivity;
  }
}
