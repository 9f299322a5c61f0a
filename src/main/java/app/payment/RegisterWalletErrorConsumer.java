/*
 * Handles a failed registration stream by recording failure state on the presenter and, if a view
 * is attached, showing the unknown-error message.
 */
package app.payment;

import io.reactivex.functions.Consumer;

/**
 * Error consumer. Notifies the view on failure.
 */
final class RegisterWalletErrorConsumer implements Consumer {
    private final RegisterWalletPresenter owner;

    public RegisterWalletErrorConsumer(final RegisterWalletPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object throwable) {
        // The message and state -1 are kept, so attach() shows the unknown error again on each
        // later attach.
        this.owner.pendingMessage = "Unknown error, search logs :D";
        this.owner.state = -1;
        if (this.owner.isViewAttached()) {
            ((RegisterWalletView) (this.owner.view == null ? null : this.owner.view.get()))
                    .showUnknownError(this.owner.pendingMessage);
        }
    }
}
