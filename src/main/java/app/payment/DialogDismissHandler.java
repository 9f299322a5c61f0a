/*
 * Shared click listener for a dialog button; it passes the clicked dialog to
 * CredentialActivity.dismissDialog and ignores which button was pressed.
 */
package app.payment;

import android.content.DialogInterface;

import ir.braralin.core.presentation.ui.credential.CredentialActivity;

public final class DialogDismissHandler implements DialogInterface.OnClickListener {
    /**
     * It keeps no state, so this one instance can serve any number of dialogs.
     */
    public static final DialogDismissHandler INSTANCE = new DialogDismissHandler();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CredentialActivity.dismissDialog(dialog);
    }
}
