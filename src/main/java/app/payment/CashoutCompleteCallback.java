/*
 * Success handler for a cashout that takes the result as a message string and stops the progress
 * bar. It then shows a non-cancelable success dialog whose OK button uses CashoutDismissListener,
 * and records a cashout_complete analytics event.
 */
package app.payment;

import android.app.AlertDialog;
import android.view.View;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.ui.cashout.CashoutActivity;
import io.reactivex.functions.Consumer;

public final class CashoutCompleteCallback implements Consumer {
    private final CashoutActivity activity;

    @Override
    public final void accept(Object message) {
        String result = (String) message;
        activity.cashoutProgressBar.setVisibility(View.GONE);
        // The dialog is skipped once the activity is finishing, since its window may no longer
        // take one.
        if (!activity.isFinishing()) {
            (new AlertDialog.Builder(activity))
                    .setTitle(AppResources2.ResourceIds.title_succeeded)
                    .setMessage(result)
                    .setPositiveButton(AppResources2.ResourceIds.resid_button_ok, new CashoutDismissListener(activity))
                    .setCancelable(false)
                    .create()
                    .show();
        }
        // The analytics event is sent whether or not the dialog was shown.
        ResidCore residCore = ResidCore.getInstance();
        UseCaseProvider useCaseProvider = residCore.getUseCaseProvider();
        Navigator analyticsTracker = useCaseProvider.getAnalyticsUtil();
        AnalyticsEvent event = analyticsTracker.createBundle("cashout_complete");
        event.sink.launch(event);
    }

    public CashoutCompleteCallback(CashoutActivity cashoutActivity) {
        this.activity = cashoutActivity;
    }
}
