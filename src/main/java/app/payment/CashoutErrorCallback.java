/*
 * Error handler for cashout requests: it hides the progress bar, then picks a toast from the error
 * type. Only errors that are not RetrofitException are logged.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.ui.cashout.CashoutActivity;
import io.reactivex.functions.Consumer;

public final class CashoutErrorCallback implements Consumer {
    private final CashoutActivity activity;

    @Override
    public final void accept(Object object) {
        final Throwable throwable = (Throwable) object;
        activity.cashoutProgressBar.setVisibility(View.GONE);
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException;
            int errorKind = (retrofitException = (RetrofitException) throwable).errorKind;
            // Network-kind failures get a fixed no-connection message; other RetrofitException
            // kinds show the server's message through showError.
            if (errorKind == RetrofitException.ErrorKind.network) {
                ToastUtils.showToastResource(activity, AppResources2.ResourceIds.resid_error_no_connection_available, Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showError(activity, throwable);
            }
        } else {
            // Anything else gets a generic message and goes to ErrorLogger2.
            ToastUtils.showToastResource(activity, AppResources2.ResourceIds.response_message_unknown_error, Toast.LENGTH_SHORT);
            ErrorLogger2.logError(throwable);
        }
    }

    public CashoutErrorCallback(CashoutActivity cashoutActivity) {
        this.activity = cashoutActivity;
    }
}
