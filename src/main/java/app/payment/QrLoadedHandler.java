package app.payment;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Adds the subscription to the fragment's subscriptions and fades in the loading view.
 */
final class QrLoadedHandler implements Consumer {
    private final UserProfileFragment fragment;

    @Override
    public final void accept(Object obj) {
        UserProfileFragment userProfileFragment = this.fragment;
        userProfileFragment.subscriptions.add((Disposable) obj);
        View view = userProfileFragment.loadingView;
        Context activity = userProfileFragment.getContext();
        // Fade in only when hidden, so a repeat does not restart the animation.
        if (view.getVisibility() != 0) {
            view.setAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
            view.setVisibility(View.VISIBLE);
        }
    }

    QrLoadedHandler(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
