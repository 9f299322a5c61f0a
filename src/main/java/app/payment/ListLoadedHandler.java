/*
 * Swaps the form for the container view the moment SubmitClickListener's client-id request is
 * subscribed, so the swap happens before either ErrorDialogHandler or ErrorResultHandler runs.
 */
package app.payment;

import android.view.View;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Runs on subscription: keeps the handle in the activity's disposables.
 */
final class ListLoadedHandler implements Consumer {
    private final ProfileActivity presenter;

    @Override
    public final void accept(Object obj) {
        ProfileActivity profileActivity = this.presenter;
        Disposable paymentResponse = (Disposable) obj;
        profileActivity.disposables.add(paymentResponse);
        profileActivity.formView.setVisibility(View.GONE);
        profileActivity.containerView.setVisibility(View.VISIBLE);
    }

    ListLoadedHandler(ProfileActivity profileActivity) {
        this.presenter = profileActivity;
    }
}
