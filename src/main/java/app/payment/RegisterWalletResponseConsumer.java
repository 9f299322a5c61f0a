/*
 * Applies a registration response to the presenter's state so that attach() can replay it, then
 * updates the view if one is attached.
 */
package app.payment;

import io.reactivex.functions.Consumer;

/**
 * Success consumer. A status of 3 means success; any other status
 * shows the localized unexpected-error message.
 */
final class RegisterWalletResponseConsumer implements Consumer {
    private final RegisterWalletPresenter owner;

    public RegisterWalletResponseConsumer(final RegisterWalletPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object balance) {
        if (((app.payment.Balance) balance).status == 3) {
            // State 3 is recorded even when no view is attached; attach() shows nothing again for
            // it.
            this.owner.state = 3;
            if (this.owner.isViewAttached()) {
                ((RegisterWalletView) (this.owner.view == null ? null : this.owner.view.get()))
                        .showSuccess();
            }
        } else {
            this.owner.state = 4;
            this.owner.pendingMessage = this.owner.context.getString(
                    AppResources2.ResourceIds.resid_unexpected_error_try_again);
            if (this.owner.isViewAttached()) {
                ((RegisterWalletView) (this.owner.view == null ? null : this.owner.view.get()))
                        .showError(this.owner.pendingMessage);
                // Cleared only after it is shown; with no view attached it stays set, and attach()
                // in state 4 shows it once and then clears it.
                this.owner.pendingMessage = null;
            }
        }
    }
}
