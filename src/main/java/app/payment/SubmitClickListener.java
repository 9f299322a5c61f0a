/*
 * Click handler with two modes. In wallet mode it only starts submitSignUp for a userInfo that is
 * not peer-complete. Otherwise a financially complete userInfo hides the form, shows the container
 * and runs the client-id use case. Any other case, including a null userInfo, shows the
 * complete_financial_info toast.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import ir.braralin.core.presentation.ResidCore;

final class SubmitClickListener implements View.OnClickListener {
    private final ProfileActivity presenter;

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.presenter;
        // Wallet mode returns on every path, so the financial check below never runs in that mode.
        if (profileActivity.isWalletMode()) {
            if (profileActivity.userInfo != null && !profileActivity.userInfo.isPeerComplete()) {
                profileActivity.submitSignUp();
                return;
            }
            return;
        }
        if (profileActivity.userInfo != null && profileActivity.userInfo.isFinancialComplete()) {
            // ListLoadedHandler repeats this same visibility swap when the request is subscribed.
            profileActivity.formView.setVisibility(View.GONE);
            profileActivity.containerView.setVisibility(View.VISIBLE);
            ResidCore.getInstance();
            // The use case's own transformer is applied through compose to the Single that
            // createSingle returns, before any handler is attached.
            SingleStoreRequest submitUseCase = ResidCore.getUseCaseProvider().getClientIdUseCase();
            // The subscription goes to ListLoadedHandler, the result to ErrorDialogHandler. Errors go
            // to ErrorResultHandler.
            submitUseCase.createSingle(null).compose(submitUseCase.transformer).doOnSubscribe(new ListLoadedHandler(profileActivity)).subscribe(new ErrorDialogHandler(profileActivity), new ErrorResultHandler(profileActivity));
            return;
        }
        ToastUtils.showToastResource(profileActivity, R.string.complete_financial_info, Toast.LENGTH_SHORT);
    }

    SubmitClickListener(ProfileActivity profileActivity) {
        this.presenter = profileActivity;
    }
}
