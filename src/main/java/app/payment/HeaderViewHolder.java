/*
 * View holder for a section header row whose root view must itself be the TextView, or the cast
 * throws.
 */
package app.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView;
    }
}
