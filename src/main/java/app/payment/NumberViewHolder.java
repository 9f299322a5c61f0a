/*
 * Holds the views of a number row; ResultsAdapter fills the title and uses the logo view as the
 * selection mark.
 */
package app.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class NumberViewHolder extends RecyclerView.ViewHolder {
    final TextView title;
    final ImageView logo;
    NumberItem item;
    /**
     * Decides which of the two number text resources ResultsAdapter uses when it binds this row.
     */
    boolean altText;

    public NumberViewHolder(final View v, ResultViewHolder.ItemSelectedListener listener, boolean altText) {
        super(v);
        title = v.findViewById(R.id.contact_name);
        logo = v.findViewById(R.id.contact_selected_icon);
        this.altText = altText;
        v.setOnClickListener(new NumberClickListener(this,listener));
    }
}
