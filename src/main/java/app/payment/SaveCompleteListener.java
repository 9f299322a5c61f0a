/*
 * Completion callback for the lock save: moves the presenter to STEP_COMPLETED (4), shows success
 * only if a view is attached, and reports a successful create_lock result.
 */
package app.payment;

import io.reactivex.functions.Action;

final class SaveCompleteListener implements Action {
    private final LockPresenter presenter;

    public SaveCompleteListener(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.step = 4;
        if (presenter.isViewAttached()) {
            ((LockView) (presenter.view == null ? null : presenter.view.get())).showSuccess();
        }
        presenter.saveLockResult(true);
    }
}
