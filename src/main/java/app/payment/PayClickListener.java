/*
 * Shows the cashout_error toast when the activity has no userInfo yet, and starts submitSignUp
 * only when userInfo exists but is not peer-complete; for a complete profile the click does
 * nothing.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

final class PayClickListener implements View.OnClickListener {
    private final ProfileActivity presenter;

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.presenter;
        if (profileActivity.userInfo == null) {
            ToastUtils.showToastResource(profileActivity, R.string.cashout_error, Toast.LENGTH_SHORT);
        } else if (!profileActivity.userInfo.isPeerComplete()) {
            profileActivity.submitSignUp();
        }
    }

    PayClickListener(ProfileActivity profileActivity) {
        this.presenter = profileActivity;
    }
}
