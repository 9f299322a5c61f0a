/*
 * Subscribe-time handler that registers the new subscription with the activity's
 * compositeDisposable, so the activity can dispose it, then shows the progress bar.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class CashoutItemsAddedCallback implements Consumer {
    private final CashoutActivity activity;

    @Override
    public final void accept(Object subscription) {
        // The object must be a Disposable, or this throws ClassCastException.
        activity.compositeDisposable.add((Disposable) subscription);
        // Shown as the request starts; the result and error handlers in this package hide it
        // again.
        activity.cashoutProgressBar.setVisibility(View.VISIBLE);
    }

    public CashoutItemsAddedCallback(CashoutActivity activity) {
        this.activity = activity;
    }
}
