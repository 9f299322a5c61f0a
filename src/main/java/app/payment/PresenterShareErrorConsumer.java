/*
 * Consumer that casts each emitted error to Throwable and passes it to the presenter's
 * handleShareError.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterShareErrorConsumer implements Consumer {
    private final TransactionPresenter2 presenter;

    @Override
    public final void accept(Object throwable) {
        presenter.handleShareError((Throwable) throwable);
    }

    public PresenterShareErrorConsumer(TransactionPresenter2 presenter) {
        this.presenter = presenter;
    }
}
