/*
 * Consumer that casts each emitted error to Throwable and hands it to the presenter's handleError.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterErrorConsumer2 implements Consumer {
    private final TransactionPresenter2 presenter;

    @Override
    public final void accept(Object throwable) throws Exception {
        presenter.handleError((Throwable) throwable);
    }

    public PresenterErrorConsumer2(TransactionPresenter2 presenter) {
        this.presenter = presenter;
    }
}
