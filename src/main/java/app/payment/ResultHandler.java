/*
 * Subscription callback for TransactionsFragment: it records the incoming Disposable in the
 * fragment's disposables and switches the screen to its loading state.
 */
package app.payment;

import io.reactivex.disposables.Disposable;

final class ResultHandler implements ResultCallback {
    private final TransactionsFragment presenter;

    @Override
    public final void onResult(Object value) {
        TransactionsFragment fragment = this.presenter;
        Disposable response = (Disposable) value;
        fragment.disposables.add(response);
        fragment.showLoading();
    }

    ResultHandler(TransactionsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
