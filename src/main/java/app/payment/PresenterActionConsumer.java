/*
 * RxJava Action that forwards stream completion to the presenter's onComplete.
 */
package app.payment;

import io.reactivex.functions.Action;

final class PresenterActionConsumer implements Action {
    private final TransactionPresenter2 presenter;

    @Override
    public final void run() {
        presenter.onComplete();
    }

    public PresenterActionConsumer(TransactionPresenter2 presenter) {
        this.presenter = presenter;
    }
}
