/*
 * RecyclerView adapter over title/message pairs, each bound into two TextViews. Pairs with a null
 * first or second are skipped both in the count and in binding, so adapter position i means the
 * i-th complete pair; for example, with items [(a,b), (c,null), (d,e)] the count is 2 and position
 * 1 binds (d,e).
 */
package app.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class TransactionInfoAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    /**
     * Public and mutable; after changing it, the caller must notify the adapter, as RecyclerView
     * requires, or count and binding fall out of step.
     */
    public final List<Pair<String, String>> items = new ArrayList();

    static final class TransactionInfoViewHolder extends RecyclerView.ViewHolder {
        final TextView messageView;
        final TextView titleView;

        private TransactionInfoViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(AppResources2.CardIds.transaction_info_title);
            this.messageView = (TextView) view.findViewById(AppResources2.CardIds.transaction_info_message);
        }
    }

    public TransactionInfoAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TransactionInfoViewHolder(this.inflater.inflate(AppResources2.LayoutIds.transaction_info_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder transactionInfoViewHolder, int i) {
        TransactionInfoViewHolder transactionInfoViewHolder2 = (TransactionInfoViewHolder) transactionInfoViewHolder;
        Pair pair = null;
        for (Pair candidate : this.items) {
            // The short-circuit means i is decremented only for complete pairs. Tracing the
            // overview's example at position 1: (a,b) turns i from 1 to 0, (c,null) is skipped,
            // and (d,e) matches at 0.
            if (candidate.first != null && candidate.second != null && i-- == 0) {
                pair = candidate;
                break;
            }
        }
        // pair stays null when the position is at or above the complete-pair count; RecyclerView
        // binds only positions below getItemCount.
        transactionInfoViewHolder2.titleView.setText((CharSequence) pair.first);
        transactionInfoViewHolder2.messageView.setText((CharSequence) pair.second);
    }

    @Override
    public final int getItemCount() {
        int i = 0;
        for (Pair pair : this.items) {
            // Each onBindViewHolder and getItemCount call scans the whole list, so both cost time
            // in proportion to items.
            i = (pair.first == null || pair.second == null) ? i : i + 1;
        }
        return i;
    }
}
