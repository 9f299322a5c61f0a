/*
 * Click handler that calls CredentialActivity.cancelPresenter on the activity given at
 * construction, whichever view was clicked; the View argument is not used.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.credential.CredentialActivity;

public final class CredentialActionClickListener implements View.OnClickListener {
    private final CredentialActivity activity;

    public CredentialActionClickListener(CredentialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CredentialActivity.cancelPresenter(this.activity);
    }
}
