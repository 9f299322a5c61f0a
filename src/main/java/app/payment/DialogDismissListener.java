/*
 * Stateless click listener shared through the dismissListener singleton, since the constructor is
 * private; any button press hands the dialog to CashoutActivity.dismissDialog.
 */
package app.payment;

import android.content.DialogInterface;

import ir.braralin.ui.cashout.CashoutActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener dismissListener = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CashoutActivity.dismissDialog(dialog);
    }

    private DialogDismissListener() {
    }
}
