/*
 * Consumer that casts each emitted error to Throwable and forwards it to the presenter's
 * handleRetryError.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterRetryErrorConsumer implements Consumer {
    private final TransactionPresenter2 presenter;

    @Override
    public final void accept(Object throwable) throws Exception {
        presenter.handleRetryError((Throwable) throwable);
    }

    public PresenterRetryErrorConsumer(TransactionPresenter2 presenter) {
        this.presenter = presenter;
    }
}
