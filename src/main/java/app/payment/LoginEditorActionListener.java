/*
 * Editor-action listener that hands only the action id to LoginActivity.delegateCodeDone and
 * returns its result, which tells the TextView whether the action was consumed.
 */
package app.payment;

import android.view.KeyEvent;
import android.widget.TextView;

import ir.braralin.core.presentation.ui.login.LoginActivity;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return LoginActivity.delegateCodeDone(activity, i);
    }
}
