/*
 * Click handler for ProfileFragment; each tap on the attached view starts image picking through
 * the fragment's pickImage method.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class ProfileActionClickListener implements View.OnClickListener {
    private final ProfileFragment fragment;

    public ProfileActionClickListener(ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.pickImage();
    }
}
