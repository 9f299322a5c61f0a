/*
 * Rx mapping function: each item is cast to Boolean and replaced by whatever
 * TransactionPresenter.mapBoolean returns for it and the captured presenter.
 */
package app.payment;

import io.reactivex.functions.Function;

final class TransactionStateMapper implements Function {
    private final TransactionPresenter presenter;

    public TransactionStateMapper(final TransactionPresenter p) {
        this.presenter = p;
    }

    @Override
    public final Object apply(final Object gpsEnabled) {
        return TransactionPresenter.mapBoolean(this.presenter, (Boolean) gpsEnabled);
    }
}
