/*
 * Click listener that calls LoginActivity.editPhoneNumber for the stored activity on every click,
 * whatever view was clicked.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.login.LoginActivity;

public final class SecondaryClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public SecondaryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.editPhoneNumber(activity);
    }
}
