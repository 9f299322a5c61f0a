/*
 * Handles a failed client-id request. The form is shown again, then a network-kind
 * RetrofitException shows a snackbar, any other RetrofitException goes to ToastUtils.showError,
 * and any other throwable shows the generic cashout_error toast.
 */
package app.payment;

import android.widget.Toast;
import ir.braralin.core.data.network.base.RetrofitException;
import io.reactivex.functions.Consumer;

final class ErrorResultHandler implements Consumer {
    private final ProfileActivity presenter;

    @Override
    public final void accept(Object obj) {
        ProfileActivity profileActivity = this.presenter;
        Throwable th = (Throwable) obj;
        profileActivity.showForm();
        if (th instanceof RetrofitException) {
            if (((RetrofitException) th).errorKind == RetrofitException.ErrorKind.network) {
                profileActivity.showErrorSnackbar();
                return;
            }
            ToastUtils.showError(profileActivity, th);
            return;
        }
        // Only non-Retrofit failures reach the logger, because both Retrofit branches return
        // early.
        ToastUtils.showToastResource(profileActivity, R.string.cashout_error, Toast.LENGTH_SHORT);
        ErrorLogger2.logError(th);
    }

    ErrorResultHandler(ProfileActivity profileActivity) {
        this.presenter = profileActivity;
    }
}
