package app.payment;

import android.view.View;

/**
 * Swaps ProfileActivity's form for its loading view when the callback reports done.
 */
final class ViewSwitchCallback implements Callbacks.DoneListener {
    private final ProfileActivity owner;

    @Override
    public final void onDone() {
        ProfileActivity owner =this.owner;
        owner.formView.setVisibility(View.GONE);
        owner.loadingView.setVisibility(View.VISIBLE);
    }

    ViewSwitchCallback(ProfileActivity owner) {
        this.owner =owner;
    }
}
