/*
 * Handles the Boolean result of the lock-availability check from LockPresenter.attach. True ends
 * the flow at STEP_COMPLETED (4); false leaves the presenter at STEP_ENTER (1) so the user draws a
 * new pattern. The step is set even with no view attached, so attach replays it later.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class VerifyResultListener implements Consumer {
    private final LockPresenter presenter;

    public VerifyResultListener(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        if (((Boolean) obj)) {
            presenter.step = 4;
            if (presenter.isViewAttached()) {
                ((LockView) (presenter.view == null ? null : presenter.view.get())).showSuccess();
                return;
            }
            return;
        }
        presenter.step = 1;
        if (presenter.isViewAttached()) {
            ((LockView) (presenter.view == null ? null : presenter.view.get())).hideProgress();
            // hintShown keeps the hint to a single showing and is shared with the STEP_ENTER
            // branch of attach.
            if (!presenter.hintShown) {
                ((LockView) (presenter.view == null ? null : presenter.view.get())).showHint();
                presenter.hintShown = true;
            }
        }
    }
}
