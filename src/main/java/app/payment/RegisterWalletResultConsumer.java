package app.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Runs through doOnSubscribe, so the presenter's subscriptions hold the registration request.
 */
final class RegisterWalletResultConsumer implements Consumer {
    private final RegisterWalletPresenter owner;

    public RegisterWalletResultConsumer(final RegisterWalletPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object response) {
        this.owner.subscriptions.add((Disposable) response);
    }
}
