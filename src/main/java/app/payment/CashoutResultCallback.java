/*
 * Success consumer for a cashout cards request: hides the progress bar, then passes the loaded
 * cards to the activity's onCardsLoaded.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;
import io.reactivex.functions.Consumer;

public final class CashoutResultCallback implements Consumer<CardsInfo> {
    private final CashoutActivity activity;

    public CashoutResultCallback(CashoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CardsInfo cardsInfo) {
        CashoutActivity cashoutActivity = activity;
        cashoutActivity.cashoutProgressBar.setVisibility(View.GONE);
        cashoutActivity.onCardsLoaded(cardsInfo);
    }
}
