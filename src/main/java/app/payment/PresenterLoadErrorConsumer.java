/*
 * Consumer that casts each emitted error to Throwable and passes it to the presenter's
 * handleLoadError.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterLoadErrorConsumer implements Consumer {
    private final TransactionPresenter2 presenter;

    @Override
    public final void accept(Object throwable) {
        presenter.handleLoadError((Throwable) throwable);
    }

    public PresenterLoadErrorConsumer(TransactionPresenter2 presenter) {
        this.presenter = presenter;
    }
}
