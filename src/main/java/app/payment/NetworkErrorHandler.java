/*
 * Error consumer bound to ContactTransferFragment that hides the loading view and reports the
 * failure. A network-kind RetrofitException gets the fragment's snackbar, any other
 * RetrofitException gets a toast built from the error, and any other throwable gets a generic
 * toast and is logged. Unlike ContactLoadErrorHandler, it does not stop the refresh spinner,
 * reveal the content or close the activity.
 */
package app.payment;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;
import io.reactivex.functions.Consumer;

final class NetworkErrorHandler implements Consumer {
    private final ContactTransferFragment fragment;

    NetworkErrorHandler(ContactTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj){
        Throwable error = (Throwable) obj;
        View view = fragment.loadingView;
        // Fades out only while still visible, so repeated errors don't replay the animation.
        if (view.getVisibility() != View.GONE) {
            view.setAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), android.R.anim.fade_out));
            view.setVisibility(View.GONE);
        }
        if (error instanceof RetrofitException) {
            if (((RetrofitException) error).errorKind == RetrofitException.ErrorKind.network) {
                fragment.showErrorSnackbar();
            } else {
                ToastUtils.showError(fragment.getActivity(), error);
            }
        } else {
            ToastUtils.showToastResource(fragment.getActivity(), R.string.cashout_error, Toast.LENGTH_SHORT);
            ErrorLogger2.log(error);
        }
    }
}
