/*
 * Error consumer for a cashout request: hides the progress bar, shows a message chosen by error
 * type and logs every error.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.ui.cashout.CashoutActivity;
import io.reactivex.functions.Consumer;

public final class CashoutFailureCallback implements Consumer<Throwable> {
    private final CashoutActivity activity;

    public CashoutFailureCallback(CashoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        CashoutActivity cashoutActivity = activity;
        cashoutActivity.cashoutProgressBar.setVisibility(View.GONE);
        // A network-kind RetrofitException shows the connection message, other Retrofit errors go
        // to showError with the throwable, and any other throwable gets the generic cashout
        // message.
        if (throwable instanceof RetrofitException) {
            if (((RetrofitException) throwable).errorKind == RetrofitException.ErrorKind.network)
                ToastUtils.showToastResource(cashoutActivity, R.string.connection_error, Toast.LENGTH_SHORT);
            else
                ToastUtils.showError(cashoutActivity, throwable);
        } else {
            ToastUtils.showToastResource(cashoutActivity, R.string.cashout_error, Toast.LENGTH_SHORT);
        }
        ErrorLogger2.logError(throwable);
    }
}
