/*
 * Action that starts HomeActivity from the launcher's Context.
 */
package app.payment;

import android.content.Intent;

import ir.braralin.ui.home.HomeActivity;
import io.reactivex.functions.Action;

final class OpenMainScreenAction implements Action {

    private final MainScreenLauncher navigator;

    public OpenMainScreenAction(MainScreenLauncher navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void run() {
        MainScreenLauncher navigator = this.navigator;
        Intent intent = new Intent(navigator.context, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the Context may not be an Activity. On Android,
        // starting an activity from a non-Activity context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigator.context.startActivity(intent);
    }


}
