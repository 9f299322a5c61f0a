/*
 * Handles taps on a contact row. It passes the holder's bound contact to the selection listener,
 * or shows a loading toast when no contact is bound yet.
 */
package app.payment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class ResultClickListener implements View.OnClickListener {
    private final ResultViewHolder holder;
    private final View view;
    private final ResultViewHolder.ItemSelectedListener listener;

    @Override
    public final void onClick(View v) {
        ResultViewHolder holder1 = holder;
        View itemView = this.view;
        ResultViewHolder.ItemSelectedListener listener1 = listener;

        Context context = itemView.getContext();

        // The item is read at tap time, so the holder's latest bind decides which branch runs.
        if (holder1.item != null) {
            listener1.onItemSelected(holder1.item);
        } else {
            ToastUtils.showToastResource(context, R.string.contact_loading, Toast.LENGTH_SHORT);
        }
    }

    ResultClickListener(ResultViewHolder holder, View view, ResultViewHolder.ItemSelectedListener listener) {
        this.holder = holder;
        this.view = view;
        this.listener = listener;
    }
}
