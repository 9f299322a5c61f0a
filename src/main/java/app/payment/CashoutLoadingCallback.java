/*
 * Subscribe hook for a cashout request: shows the progress bar and adds the subscription to the
 * activity's composite disposable, so disposing that also cancels the request.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CashoutLoadingCallback implements Consumer<Disposable> {
    private final CashoutActivity activity;

    public CashoutLoadingCallback(CashoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Disposable subscription) {
        CashoutActivity cashoutActivity = activity;
        cashoutActivity.cashoutProgressBar.setVisibility(View.VISIBLE);
        cashoutActivity.compositeDisposable.add(subscription);
    }
}
