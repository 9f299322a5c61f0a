/*
 * Backs an Android list with a List of items and leaves view creation and binding to subclasses.
 * getView creates a holder only when no recycled view is passed in, stores it as the view's tag,
 * then binds the item at that position.
 */
package app.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T, V extends ViewHolder> extends BaseAdapter {
    public final Context context;
    protected List<T> items;

    protected BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = createViewHolder(this.context, viewGroup);
            view = viewHolder.itemView;
            view.setTag(viewHolder);
        } else {
            // A recycled view carries the holder stored as its tag when it was created in the
            // branch above.
            viewHolder = (ViewHolder) view.getTag();
        }
        bindViewHolder((V) viewHolder, i);
        return view;
    }

    public final List<T> getItems() {
        return this.items;
    }

    public abstract void bindViewHolder(V v, int i);

    public abstract V createViewHolder(Context context, ViewGroup viewGroup);
}
