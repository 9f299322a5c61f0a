/*
 * Shared dialog button listener that passes the clicked dialog to ProfileActivity.dismissDialog;
 * it holds no state, so one instance is reused.
 */
package app.payment;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileActivity.dismissDialog(dialog);
    }
}
