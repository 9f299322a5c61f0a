/*
 * Turns any tap into RegisterWalletActivity.register on the activity given at construction; the
 * clicked view is not passed on, so one listener can serve several views.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.registerwallet.RegisterWalletActivity;

public final class RegisterWalletClickListener implements View.OnClickListener {
    private final RegisterWalletActivity activity;

    public RegisterWalletClickListener(final RegisterWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        RegisterWalletActivity.register(this.activity);
    }
}
