/*
 * RxJava function that casts each incoming value to Boolean and returns the result of
 * TransactionPresenter.requestDemand for that value and its presenter.
 */
package app.payment;

import io.reactivex.functions.Function;

final class FinishAction implements Function {
    private final TransactionPresenter presenter;

    public FinishAction(final TransactionPresenter p) {
        this.presenter = p;
    }

    @Override
    public final Object apply(final Object hasWallet) {
        // A value that is not a Boolean throws ClassCastException here.
        return TransactionPresenter.requestDemand(this.presenter, (Boolean) hasWallet);
    }
}
