/*
 * Does the same deep-link launch as the receipt opener, but for a status row. The caller supplies
 * the type query value, and the intent goes through the status holder's launcher. The same
 * analytics event follows.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.braralin.core.presentation.ResidCore;

public final class OpenTransactionClickListener implements View.OnClickListener {
    private final StatusViewHolder holder;
    private final Transaction2 item;
    private final int type;

    @Override
    public final void onClick(View v) {
        StatusViewHolder holder = this.holder;
        Transaction2 item = this.item;
        int type = this.type;
        Intent intent = new Intent();
        intent.setPackage("ir.braralin");
        intent.setData(Uri.parse("resid://transaction?token=" + item.token + "&type=" + type));
        holder.listener.launch(intent);
        ResidCore.getInstance();
        AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("transactions_result_open");
        event.sink.launch(event);
    }

    public OpenTransactionClickListener(StatusViewHolder holder, Transaction2 item, int type) {
        this.holder = holder;
        this.item = item;
        this.type = type;
    }
}
