/*
 * Rx error consumer for the referral screen that reacts by error type. An ApiException is shown
 * and the activity finishes; a RetrofitException keeps the activity open with the no-connection
 * view and a network or general toast. Any other error shows a generic toast, is logged and
 * finishes the activity.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.ui.referral.ReferralActivity;
import io.reactivex.functions.Consumer;

public final class ReferralErrorCallback
        implements Consumer {

    private final ReferralActivity activity;

    @Override
    public final void accept(final Object result) {
        Throwable error = (Throwable) result;

        // An ApiException shows its message, closes the activity and skips the checks below.
        if (error instanceof ApiException) {
            ToastUtils.showToastText(activity, error.getMessage(), Toast.LENGTH_SHORT);
            activity.finish();
            return;
        }

        // Unlike the other branches the activity stays open here, with loading and content hidden.
        if (error instanceof RetrofitException) {
            activity.loadingView.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.GONE);
            activity.noConnectionView.setVisibility(View.VISIBLE);

            final RetrofitException retrofitException = (RetrofitException) error;

            // Network-kind errors get the fixed connectivity message; other kinds pass the whole
            // error to ToastUtils.showError.
            if (retrofitException.errorKind == RetrofitException.ErrorKind.network) {
                ToastUtils.showToastResource(activity, R.string.verify_internet, Toast.LENGTH_SHORT);
            } else {

                ToastUtils.showError(activity, error);
            }
        } else {

            ToastUtils.showToastResource(activity, R.string.unknown_error, Toast.LENGTH_SHORT);
            ErrorLogger2.logError(error);
            activity.finish();
        }
    }

    public ReferralErrorCallback(ReferralActivity activity) {
        this.activity = activity;
    }
}
