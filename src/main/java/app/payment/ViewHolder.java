/*
 * Keeps one row view, which BaseListAdapter stores as that view's tag.
 */
package app.payment;

import android.view.View;

public abstract class ViewHolder {
    final View itemView;

    public ViewHolder(View view) {
        this.itemView = view;
    }
}
