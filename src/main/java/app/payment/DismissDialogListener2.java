/*
 * Supplies one shared, stateless listener for a dialog's cancel button; clicking it does nothing
 * beyond the dialog's own dismissal.
 */
package app.payment;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener cancelListener = new DismissDialogListener2();

    private DismissDialogListener2() {
    }

    @Override
    public final void onClick(DialogInterface anInterface, int i) {
        ProfileActivity.doNothing();
    }
}
