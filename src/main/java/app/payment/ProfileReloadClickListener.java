/*
 * Click handler bound to a ProfileFragment; each tap calls the fragment's pickImage method, the
 * same action ProfileActionClickListener performs.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class ProfileReloadClickListener implements View.OnClickListener {
    private final ProfileFragment fragment;

    public ProfileReloadClickListener(ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.pickImage();
    }
}
