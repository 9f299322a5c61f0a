/*
 * Handles cashout network errors by code after hiding the progress bar: -3 opens the update
 * dialog, -1 shows an error snackbar asking for internet, and any other code shows the exception's
 * message in a long toast.
 */
package app.payment;

import android.support.design.widget.BaseTransientBottomBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;

import ir.braralin.net.ResidNetworkException;
import ir.braralin.ui.cashout.CashoutActivity;

public final class CashoutNetworkErrorCallback implements Callbacks.Success<ResidNetworkException> {
    private final CashoutActivity activity;

    public CashoutNetworkErrorCallback(CashoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResidNetworkException throwable) {
        CashoutActivity cashoutActivity = activity;
        cashoutActivity.cashoutProgressBar.setVisibility(View.GONE);
        if (throwable.code == -3) {
            UpdateDialogFactory.createUpdateDialog(cashoutActivity);
        } else if (throwable.code == -1) {
            SnackbarFactory.Builder builder = new SnackbarFactory.Builder((byte) 0);
            // The snackbar is anchored to the first child of the activity's content view.
            builder.view = ((ViewGroup) cashoutActivity.findViewById(android.R.id.content)).getChildAt(0);
            builder.type = SnackbarFactory.Type.ERROR;
            BaseTransientBottomBar bar = builder.build();
            bar.setDuration(-1);
            // This cast relies on the builder returning a Snackbar.
            Snackbar snackbar = (Snackbar) bar;
            CharSequence text = snackbar.getContext().getText(R.string.internet_required);
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setText(text);
            snackbar.show();
        } else {
            ToastUtils.showToastText(cashoutActivity, throwable.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
