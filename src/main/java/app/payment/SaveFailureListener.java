/*
 * Error callback for the save request started by LockPresenter.submitPattern. It sets a generic
 * retry message, moves the presenter to the error step, shows the message on an attached view, and
 * passes the throwable to ErrorLogger2.
 */
package app.payment;

import ir.braralin.core.presentation.ResidCore;
import io.reactivex.functions.Consumer;

final class SaveFailureListener implements Consumer {
    private final LockPresenter presenter;

    public SaveFailureListener(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        int resid_unexpected_error_try_again = AppResources2.ResourceIds.resid_unexpected_error_try_again;
        presenter.errorMessage = ResidCore.getInstance().context.getString(resid_unexpected_error_try_again);
        // -1 is STEP_ERROR. Password submissions are ignored there, and handleBack launches an
        // unsuccessful result.
        presenter.step = -1;
        // Without a view the message stays in errorMessage, and the next attach shows it.
        if (presenter.isViewAttached()) {
            ((LockView) (presenter.view == null ? null : presenter.view.get())).showError(presenter.errorMessage);
        }
        ErrorLogger2.logError(e);
    }
}
