package app.payment;

import android.view.View;

/**
 * Swaps ProfileActivity's form for its loading view when the request starts.
 */
final class ViewSwitchCallback implements Callbacks.Action {
    private final ProfileActivity owner;

    @Override
    public final void run() {
        ProfileActivity owner =this.owner;
        owner.formView.setVisibility(View.GONE);
        owner.containerView.setVisibility(View.VISIBLE);
    }

    ViewSwitchCallback(ProfileActivity owner) {
        this.owner =owner;
    }
}
