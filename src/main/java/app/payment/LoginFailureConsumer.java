/*
 * Error callback that casts the received object to Throwable and passes it, with its presenter, to
 * LoginIntentPresenter.onRequestFailed.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class LoginFailureConsumer implements Consumer {
    private final LoginIntentPresenter presenter;

    public LoginFailureConsumer(final LoginIntentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object error) {
        LoginIntentPresenter.onRequestFailed(this.presenter, (Throwable) error);
    }
}
