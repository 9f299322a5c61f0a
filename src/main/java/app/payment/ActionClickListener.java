/*
 * Click handler bound to one row: it ignores the clicked view and passes the Transaction2 captured
 * at construction to the holder's listener as onActionClick.
 */
package app.payment;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private final TransactionViewHolder holder;
    private final Transaction2 item;

    @Override
    public final void onClick(View v) {
        TransactionViewHolder holder = this.holder;
        Transaction2 item = this.item;
        holder.listener.onActionClick(item);
    }

    public ActionClickListener(TransactionViewHolder holder, Transaction2 item) {
        this.holder = holder;
        this.item = item;
    }
}
