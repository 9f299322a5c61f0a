/*
 * Completion action that stores the localized request_cancelled text as cancelMessage, moves the
 * presenter to state 8, and shows that text as the title when a view is attached. The state is set
 * before the view check, so it survives detachment, and attach replays state 8 with the same
 * stored text.
 */
package app.payment;

import ir.braralin.core.presentation.ResidCore;

import io.reactivex.functions.Action;

final class PresenterCancelAction implements Action {
    private final TransactionPresenter2 presenter;

    public PresenterCancelAction(TransactionPresenter2 transactionPresenter2) {
        this.presenter = transactionPresenter2;
    }

    @Override
    public final void run() {
        TransactionPresenter2 transactionPresenter2 = this.presenter;
        transactionPresenter2.cancelMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.request_cancelled);
        transactionPresenter2.state = 8;
        if (transactionPresenter2.isViewAttached()) {
            ((ProgressViewCallback) (transactionPresenter2.view == null ? null : transactionPresenter2.view.get())).showTitle(transactionPresenter2.cancelMessage);
        }
    }
}
