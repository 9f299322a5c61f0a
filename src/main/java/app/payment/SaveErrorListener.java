/*
 * Error callback for the lock-availability check started in LockPresenter.attach. It stores a
 * generic retry message and puts the presenter in STEP_ERROR (-1), so a later attach shows that
 * message again. It then updates an attached view and logs the throwable.
 */
package app.payment;

import ir.braralin.core.presentation.ResidCore;
import io.reactivex.functions.Consumer;

final class SaveErrorListener implements Consumer {
    private final LockPresenter presenter;

    public SaveErrorListener(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        int resid_unexpected_error_try_again = AppResources2.ResourceIds.resid_unexpected_error_try_again;
        presenter.errorMessage = ResidCore.getInstance().context.getString(resid_unexpected_error_try_again);
        presenter.step = -1;
        if (presenter.isViewAttached()) {
            ((LockView) (presenter.view == null ? null : presenter.view.get())).showError(presenter.errorMessage);
        }
        ErrorLogger2.logError(e);
    }
}
