/*
 * Error callback for AmountFragment that picks a toast by error kind: a network message, the
 * Retrofit error itself, or a cash-out message for anything else. Non-Retrofit errors are also
 * reported to ErrorLogger2.
 */
package app.payment;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;

final class PaymentFinishErrorHandler implements ResultCallback {
    private final AmountFragment state;

    @Override
    public final void onResult(Object value) {
        Fragment fragment = this.state;
        Throwable error = (Throwable) value;
        if (error instanceof RetrofitException) {
            if (((RetrofitException) error).errorKind == RetrofitException.ErrorKind.network) {
                ToastUtils.showToastResource(fragment.getActivity(), R.string.network_error, Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showError(fragment.getActivity(), error);
            }
        } else {
            ToastUtils.showToastResource(fragment.getActivity(), R.string.cashout_error, Toast.LENGTH_SHORT);
            ErrorLogger2.report(error);
        }
        // Every branch reaches this line, so any error ends the screen once its toast is shown.
        fragment.getActivity().finish();
    }

    PaymentFinishErrorHandler(AmountFragment fragment) {
        super();
        this.state = fragment;
    }
}
