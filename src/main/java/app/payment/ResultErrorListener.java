package app.payment;

import io.reactivex.functions.Consumer;

final class ResultErrorListener implements Consumer {
    private final LoginPresenter presenter;

    public ResultErrorListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // Receives a Boolean status value rather than an error, and passes it to
        // onLoginStatusChecked.
        LoginPresenter.onLoginStatusChecked(presenter, (Boolean) obj);
    }
}
