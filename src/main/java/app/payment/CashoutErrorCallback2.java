/*
 * Handles a failed cashout request by hiding the activity's progress bar, then showing a toast
 * chosen by the error type.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.ui.cashout.CashoutActivity;
import io.reactivex.functions.Consumer;

public final class CashoutErrorCallback2 implements Consumer {
    private final CashoutActivity activity;

    @Override
    public final void accept(Object throwable) {
        Throwable error = (Throwable) throwable;
        activity.cashoutProgressBar.setVisibility(View.GONE);
        if (error instanceof RetrofitException) {
            // Network-kind Retrofit errors get the generic connection message. Other Retrofit
            // errors are shown through ToastUtils.showError.
            if (((RetrofitException) error).errorKind == RetrofitException.ErrorKind.network) {
                ToastUtils.showToastResource(activity, R.string.connection_error, Toast.LENGTH_SHORT);
                return;
            }
            ToastUtils.showError(activity, error);
            return;
        }
        // Any non-Retrofit error gets the cashout message and is also sent to the error logger.
        // Retrofit errors return before reaching the logger.
        ToastUtils.showToastResource(activity, R.string.cashout_error, Toast.LENGTH_SHORT);
        ErrorLogger2.log(error);
    }

    public CashoutErrorCallback2(CashoutActivity activity) {
        this.activity = activity;
    }
}
