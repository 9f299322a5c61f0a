/*
 * Dialog button handler that closes the dialog and finishes the cashout activity, ignoring which
 * button was pressed.
 */
package app.payment;

import android.content.DialogInterface;

import ir.braralin.ui.cashout.CashoutActivity;

final class CashoutExitListener implements DialogInterface.OnClickListener {
    private final CashoutActivity activity;

    CashoutExitListener(CashoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        activity.finish();
    }
}
