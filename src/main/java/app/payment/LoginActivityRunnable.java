/*
 * Runnable that calls LoginActivity.animateToNextStep on the activity captured at construction,
 * once per run call.
 */
package app.payment;

import ir.braralin.core.presentation.ui.login.LoginActivity;

public final class LoginActivityRunnable implements Runnable {
    private final LoginActivity activity;

    public LoginActivityRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity.animateToNextStep(this.activity);
    }
}
