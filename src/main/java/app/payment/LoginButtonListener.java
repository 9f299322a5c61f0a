/*
 * Click listener that forwards every click to LoginActivity.submitAllInputs with the stored
 * activity, ignoring which view was clicked.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.login.LoginActivity;

public final class LoginButtonListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.submitAllInputs(activity);
    }
}
