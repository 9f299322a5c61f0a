/*
 * View holder for a transaction status row. It looks up its title, amount, date, icon and status
 * views once. It also keeps the launcher that OpenTransactionClickListener uses to open the
 * transaction.
 */
package app.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final TextView amountText;
    public final TextView statusText;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView dateText;
    public int statusCode;
    final TransactionAdapter.IntentLauncher listener;
    /**
     * These fields are static, so all holders share them. Each constructor call writes the same
     * fixed values into them, so they read 0 until the first holder is built.
     */
    public static int blueColor;
    public static int redColor;
    public static int grayColor;
    public static int blackColor;

    public StatusViewHolder(View itemView, TransactionAdapter.IntentLauncher listener) {
        super(itemView);
        this.listener = listener;
        titleText = (TextView) itemView.findViewById(R.id.title_desc);
        amountText = (TextView) itemView.findViewById(R.id.amount);
        dateText = (TextView) itemView.findViewById(R.id.date);
        iconView = (ImageView) itemView.findViewById(R.id.icon);
        statusText = (TextView) itemView.findViewById(R.id.status_text);
        itemView.getContext();
        blueColor = -16601598;
        itemView.getContext();
        redColor = -65536;
        itemView.getContext();
        grayColor = -8947849;
        itemView.getContext();
        blackColor = -16777216;
    }
}
