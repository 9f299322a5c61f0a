/*
 * Forwards a tap on a number row to the shared selection listener, together with the holder's
 * NumberItem.
 */
package app.payment;

import android.view.View;

final class NumberClickListener implements View.OnClickListener {
    private final NumberViewHolder holder;
    private final ResultViewHolder.ItemSelectedListener listener;

    @Override
    public final void onClick(View v) {
        // The item is read at tap time, so a holder that has been rebound reports its newest item.
        listener.onItemSelected(holder.item);
    }

    NumberClickListener(NumberViewHolder holder, ResultViewHolder.ItemSelectedListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
