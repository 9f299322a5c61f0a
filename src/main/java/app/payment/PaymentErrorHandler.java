/*
 * Error callback for TransactionsFragment that first restores the content. It then shows the error
 * state for network failures and an error toast for other Retrofit errors. Any other throwable
 * gets an unknown-error toast and a report to ErrorLogger2.
 */
package app.payment;

import android.widget.Toast;
import ir.braralin.core.data.network.base.RetrofitException;

final class PaymentErrorHandler implements ResultCallback {
    private final TransactionsFragment presenter;

    @Override
    public final void onResult(Object value) {
        TransactionsFragment fragment = this.presenter;
        // The value must be a Throwable.
        Throwable error = (Throwable) value;
        fragment.showContent();
        if (error instanceof RetrofitException) {
            if (((RetrofitException) error).errorKind == RetrofitException.ErrorKind.network) {
                fragment.showError();
            } else {
                ToastUtils.showError(fragment.getContext(), error);
            }
        } else {
            ToastUtils.showToastResource(fragment.getContext(), R.string.unknown_error, Toast.LENGTH_SHORT);
            ErrorLogger2.report(error);
        }
    }

    PaymentErrorHandler(TransactionsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
