/*
 * Runs once logout completes. It opens the app's home screen through a custom-scheme view intent
 * limited to this package, shows a logged-out toast and closes the profile screen. It then deletes
 * the Firebase instance ID on a new thread, keeping that blocking call off the main thread.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import io.reactivex.functions.Action;

final class HomeNavigationCallback implements Action {
    private final ProfileActivity activity;

    HomeNavigationCallback(ProfileActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {
        ProfileActivity profileActivity = this.activity;
        Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("resid://home"));
        intent.setPackage(profileActivity.getPackageName());
        profileActivity.startActivity(intent);
        ToastUtils.showToastResource(profileActivity,
            R.string.message_logged_out, Toast.LENGTH_SHORT);
        profileActivity.finish();
        new Thread(ProfileActivity::deleteFirebaseInstance).start();
    }
}
