/*
 * Result handler that receives a CardsInfo, hides the progress bar and passes the cards to the
 * activity's onCardsLoaded; any other emitted type throws ClassCastException.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;
import io.reactivex.functions.Consumer;

public final class CashoutStatusCallback implements Consumer {
    private final CashoutActivity activity;

    @Override
    public final void accept(Object result) {
        CardsInfo cardsInfo = (CardsInfo) result;
        activity.cashoutProgressBar.setVisibility(View.GONE);
        activity.onCardsLoaded(cardsInfo);
    }

    public CashoutStatusCallback(CashoutActivity cashoutActivity) {
        this.activity = cashoutActivity;
    }
}
