/*
 * Click listener that passes every click to LoginActivity.onLoginButtonClicked for the stored
 * activity; the clicked view itself is not used.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.onLoginButtonClicked(activity);
    }
}
