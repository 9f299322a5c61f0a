/*
 * Consumer that ignores the emitted value and calls the presenter's onDone for each item.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterDoneConsumer implements Consumer {
    private final TransactionPresenter2 presenter;

    @Override
    public final void accept(Object result) {
        presenter.onDone();
    }

    public PresenterDoneConsumer(TransactionPresenter2 presenter) {
        this.presenter = presenter;
    }
}
