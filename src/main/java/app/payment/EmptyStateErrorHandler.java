/*
 * Chooses how TransactionsFragment shows a failed transactions load. A network failure with an
 * empty list fades out the loading bar and the list, then fades in the empty view. A network
 * failure with items already shown switches to the fragment's error state. Any other Retrofit
 * error becomes an error toast, and every other throwable shows a generic toast and is reported
 * through ErrorLogger2.
 */
package app.payment;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;

final class EmptyStateErrorHandler implements ResultCallback {
    private final TransactionsFragment presenter;

    @Override
    public final void onResult(Object value) {
        TransactionsFragment fragment = this.presenter;
        Throwable error = (Throwable) value;
        // Content is restored first so that every branch below starts from the same screen state.
        fragment.showContent();
        if (error instanceof RetrofitException) {
            if (((RetrofitException) error).errorKind == RetrofitException.ErrorKind.network) {
                if (fragment.adapter.items.size() == 0) {
                    // Nothing loaded yet: replace the list with the empty view
                    fragment.swipeRefresh.post(new StopRefreshTask(fragment));
                    View loadingView = fragment.loadingBar;
                    Context context = fragment.getContext();
                    // 8 is View.GONE; the check skips the fade when the view is already hidden, so
                    // the animation does not replay on a repeated error.
                    if (loadingView.getVisibility() != 8) {
                        loadingView.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                        loadingView.setVisibility(View.GONE);
                    }
                    View refreshView = fragment.swipeRefresh;
                    Context refreshContext = fragment.getContext();
                    if (refreshView.getVisibility() != 8) {
                        refreshView.setAnimation(AnimationUtils.loadAnimation(refreshContext, android.R.anim.fade_out));
                        refreshView.setVisibility(View.GONE);
                    }
                    View emptyView = fragment.emptyView;
                    Context emptyContext = fragment.getContext();
                    // 0 is View.VISIBLE; the empty view fades in only if it was not already
                    // showing.
                    if (emptyView.getVisibility() != 0) {
                        emptyView.setAnimation(AnimationUtils.loadAnimation(emptyContext, android.R.anim.fade_in));
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                fragment.showError();
                return;
            }
            ToastUtils.showError(fragment.getContext(), error);
            return;
        }
        ToastUtils.showToastResource(fragment.getContext(), R.string.cashout_error, Toast.LENGTH_SHORT);
        ErrorLogger2.report(error);
    }

    EmptyStateErrorHandler(TransactionsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
