/*
 * Navigates to the home screen as a Completable. The activity starts only when that Completable is
 * subscribed, through OpenMainScreenAction.
 */
package app.payment;

import android.content.Context;
import io.reactivex.Completable;
import javax.inject.Inject;

public final class MainScreenLauncher implements ResultScheduler {

    final Context context;

    @Inject
    public MainScreenLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final Completable openMainScreen() {
        return Completable.fromAction(new OpenMainScreenAction(this));
    }

}
