/*
 * Opens the receipt for one transaction by launching a resid deep link through the holder's
 * adapter launcher. The link carries the item's token and type 5. It then sends a
 * "transactions_result_open" analytics event.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.braralin.core.presentation.ResidCore;

public final class OpenReceiptClickListener implements View.OnClickListener {
    private final TransactionViewHolder holder;
    private final Transaction2 item;

    @Override
    public final void onClick(View v) {
        TransactionViewHolder holder = this.holder;
        Transaction2 item = this.item;
        Intent intent = new Intent();
        // Limits the intent to the ir.braralin package.
        intent.setPackage("ir.braralin");
        intent.setData(Uri.parse("resid://transaction?token=" + item.token + "&type=5"));
        holder.adapterListener.launch(intent);
        ResidCore.getInstance();
        // The event is dispatched through its own sink.
        AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("transactions_result_open");
        event.sink.launch(event);
    }

    public OpenReceiptClickListener(TransactionViewHolder holder, Transaction2 item) {
        this.holder = holder;
        this.item = item;
    }
}
