/*
 * View holder for a transaction row with two buttons. It looks up its child views once and carries
 * two callbacks: listener for the row's detail and action clicks, and adapterListener for
 * launching intents such as the receipt deep link.
 */
package app.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TextView amountText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView dateText;
    final TransactionActionListener listener;
    final TransactionAdapter.IntentLauncher adapterListener;

    public TransactionViewHolder(View itemView, TransactionActionListener listener, TransactionAdapter.IntentLauncher adapterListener) {
        super(itemView);
        this.adapterListener = adapterListener;
        this.listener = listener;
        // findViewById returns null when the layout lacks the id, so a missing view leaves its
        // field null.
        primaryButton = (Button) itemView.findViewById(R.id.button1);
        titleText = (TextView) itemView.findViewById(R.id.title_desc);
        amountText = (TextView) itemView.findViewById(R.id.amount);
        dateText = (TextView) itemView.findViewById(R.id.date);
        secondaryButton = (Button) itemView.findViewById(R.id.button2);
        iconView = (ImageView) itemView.findViewById(R.id.icon);
    }

    /**
     * DetailClickListener and ActionClickListener call these methods, passing the Transaction2
     * bound to the row.
     */
    public interface TransactionActionListener {
        void onDetailClick(Transaction2 item);

        void onActionClick(Transaction2 item);
    }
}
