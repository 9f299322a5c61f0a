/*
 * Click handler that calls CredentialActivity.goBackFrom on the stored activity whenever a view it
 * is set on is clicked; the View argument is not used.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.credential.CredentialActivity;

public final class CredentialViewClickListener implements View.OnClickListener {
    private final CredentialActivity activity;

    public CredentialViewClickListener(CredentialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CredentialActivity.goBackFrom(this.activity);
    }
}
