/*
 * Consumer that casts each emitted error to Throwable and passes it to the presenter's
 * handleSaveError.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterSaveErrorConsumer implements Consumer {
    private final TransactionPresenter2 presenter;

    @Override
    public final void accept(Object throwable) {
        presenter.handleSaveError((Throwable) throwable);
    }

    public PresenterSaveErrorConsumer(TransactionPresenter2 presenter) {
        this.presenter = presenter;
    }
}
