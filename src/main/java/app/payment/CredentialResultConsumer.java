package app.payment;

import ir.braralin.core.presentation.ui.credential.CredentialActivity;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Passes each new subscription to CredentialActivity.registerListener; the value must be a
 * Disposable.
 */
public final class CredentialResultConsumer implements Consumer {
    private final CredentialActivity activity;

    public CredentialResultConsumer(CredentialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        CredentialActivity.registerListener(this.activity, (Disposable) obj);
    }
}
