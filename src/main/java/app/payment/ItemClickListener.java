/*
 * Row click handler that calls onAddClicked only when the holder's item is an add item; other
 * rows' clicks do nothing here.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    private final CashoutViewHolder holder;
    private final ItemActionListener listener;

    public ItemClickListener(CashoutViewHolder holder, ItemActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        CashoutViewHolder holderRef = holder;
        ItemActionListener listenerRef = listener;

        if (holderRef.listener.addItem)
            listenerRef.onAddClicked();
    }
}
