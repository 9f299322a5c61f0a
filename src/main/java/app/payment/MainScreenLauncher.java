package app.payment;

import android.content.Context;

public final class MainScreenLauncher implements MainScreenRoute {

    final Context context;

    @Inject
    public MainScreenLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final Result openMainScreen() {
        return Result.fromAction(new OpenMainScreenAction(this));
    }

}
