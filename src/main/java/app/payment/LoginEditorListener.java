/*
 * Editor-action listener for delegatePhoneDone: passes the stored activity and the action id,
 * drops the TextView and KeyEvent, and returns the handled flag it gets back.
 */
package app.payment;

import android.view.KeyEvent;
import android.widget.TextView;

import ir.braralin.core.presentation.ui.login.LoginActivity;

public final class LoginEditorListener implements TextView.OnEditorActionListener {
    private final LoginActivity activity;

    public LoginEditorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return LoginActivity.delegatePhoneDone(activity, i);
    }
}
