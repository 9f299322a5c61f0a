/*
 * Subscribe-time Consumer for a cashout request. The received object is cast to Disposable and
 * added to compositeDisposable, so a non-Disposable throws ClassCastException before resetEntry or
 * the progress bar runs.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscription, closes the entry and shows progress.
 */
public final class CashoutRefreshCallback implements Consumer {
    private final CashoutActivity activity;

    @Override
    public final void accept(Object subscription) {
        activity.compositeDisposable.add((Disposable) subscription);
        activity.resetEntry();
        activity.cashoutProgressBar.setVisibility(View.VISIBLE);
    }

    public CashoutRefreshCallback(CashoutActivity cashoutActivity) {
        this.activity = cashoutActivity;
    }
}
