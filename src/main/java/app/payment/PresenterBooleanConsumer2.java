/*
 * Consumer that unboxes each emitted Boolean and passes it to the presenter's setLoading. A null
 * item would fail on unboxing.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterBooleanConsumer2 implements Consumer {
    private final TransactionPresenter2 presenter;

    @Override
    public final void accept(Object loading) throws Exception {
        presenter.setLoading((Boolean) loading);
    }

    public PresenterBooleanConsumer2(TransactionPresenter2 presenter) {
        this.presenter = presenter;
    }
}
