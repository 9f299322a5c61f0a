/*
 * Success callback that calls LoginIntentPresenter.onLoginCompleted with its presenter.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class LoginResultConsumer implements Consumer {
    private final LoginIntentPresenter presenter;

    public LoginResultConsumer(final LoginIntentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object loggedIn) {
        // The emitted value is never read, so any emission counts as completion.
        LoginIntentPresenter.onLoginCompleted(this.presenter);
    }
}
