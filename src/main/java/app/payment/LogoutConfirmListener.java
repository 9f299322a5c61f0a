/*
 * Handles the positive button of the logout confirmation dialog. It swaps the profile form for the
 * container view and starts the logout use case.
 */
package app.payment;

import android.content.DialogInterface;
import android.view.View;

import ir.braralin.core.presentation.ResidCore;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private final ProfileActivity activity;

    LogoutConfirmListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileActivity profileActivity = activity;
        profileActivity.formView.setVisibility(View.GONE);
        profileActivity.containerView.setVisibility(View.VISIBLE);
        ResidCore.getInstance();
        Completable logoutCall = ResidCore.getUseCaseProvider().getLogoutUseCase().run(null);
        CompositeDisposable disposables = profileActivity.disposables;
        // doOnSubscribe puts the subscription into the activity's disposables, so onDestroy
        // disposes it if the screen goes away first; completion goes to HomeNavigationCallback and
        // errors to RetrofitErrorCallback.
        logoutCall.doOnSubscribe(disposables::add).subscribe(
            new HomeNavigationCallback(profileActivity), new RetrofitErrorCallback(profileActivity));
    }
}
