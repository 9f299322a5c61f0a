/*
 * Click handler that passes a tap on to the hosting activity's back handling, as if the system
 * back button were pressed.
 */
package app.payment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final android.support.v4.app.Fragment state;

    @Override
    public final void onClick(View view) {
        this.state.getActivity().onBackPressed();
    }

    BackClickListener(android.support.v4.app.Fragment fragment) {
        super();
        this.state = fragment;
    }
}
