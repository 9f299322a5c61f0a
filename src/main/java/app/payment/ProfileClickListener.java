/*
 * Logs the user out from a dialog button. The fragment's progress bar fades in if it is not
 * already showing, then the logout Completable from ResidCore's use-case provider is subscribed.
 * ProfileLoadAction receives completion and ProfileErrorHandler receives errors.
 */
package app.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AnimationUtils;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.ui.home.pages.profile.ProfileFragment;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;

/**
 * Dialog button handler that shows the fragment's progress bar and signs out.
 */
final class ProfileClickListener implements DialogInterface.OnClickListener {
    private final ProfileFragment profileFragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileFragment profileFragment = this.profileFragment;
        Context activity = profileFragment.getContext();
        View view = profileFragment.progressBar;
        // getVisibility returns 0 for VISIBLE, so the fade starts only when the bar is hidden and
        // a repeated click does not restart it.
        if (view.getVisibility() != 0) {
            view.setAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
            view.setVisibility(View.VISIBLE);
        }
        // The returned instance is discarded; the provider is then read through the static
        // getUseCaseProvider.
        ResidCore.getInstance();
        Completable execute = ResidCore.getUseCaseProvider().getLogoutUseCase().run(null);
        CompositeDisposable compositeDisposable = profileFragment.disposables;
        // doOnSubscribe adds the disposable to the fragment's CompositeDisposable before logout
        // runs, so disposing that composite also cancels the logout.
        execute.doOnSubscribe(compositeDisposable::add).subscribe(new ProfileLoadAction(profileFragment), new ProfileErrorHandler(profileFragment));
    }

    ProfileClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }
}
