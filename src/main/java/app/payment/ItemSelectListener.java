/*
 * Row click handler that passes the holder's item to onItemClicked for every row, add rows
 * included.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutViewHolder;

public final class ItemSelectListener implements View.OnClickListener {
    private final CashoutViewHolder holder;
    private final ItemActionListener listener;

    public ItemSelectListener(CashoutViewHolder holder, ItemActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        CashoutViewHolder holderRef = holder;
        ItemActionListener listenerRef = listener;

        listenerRef.onItemClicked(holderRef.listener);
    }
}
