/*
 * Dialog button that starts the credential screen for a result, whatever button was pressed; the
 * answer returns to the cashout activity's onActivityResult with request code 32.
 */
package app.payment;

import android.content.DialogInterface;

import ir.braralin.core.presentation.ui.credential.CredentialActivity;
import ir.braralin.ui.cashout.CashoutActivity;

public final class CredentialRequestListener implements DialogInterface.OnClickListener {
    private final CashoutActivity activity;

    public CredentialRequestListener(CashoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(CredentialActivity.createIntent(activity), 32);
    }
}
