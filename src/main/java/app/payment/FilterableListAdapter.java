/*
 * Adds text filtering to BaseListAdapter. ItemFilter matches each item's lowercased label against
 * a lowercased query, first as a prefix of the whole label, then as a prefix of any
 * space-separated word. The first pass copies the adapter's items into originalItems, and later
 * passes filter that copy. publishResults swaps the matches in as the adapter's items, so the full
 * set stays available.
 */
package app.payment;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FilterableListAdapter<T extends SearchableItem, V extends ViewHolder> extends BaseListAdapter<T, V> implements Filterable {
    /**
     * Guards copies of originalItems, because Filter runs performFiltering on a worker thread
     * while publishResults runs on the UI thread.
     */
    final Object lock;
    public AtomicBoolean filterEnabled;
    private final ItemFilter resultFilter;

    final class ItemFilter extends Filter {
        /**
         * Set only on the first filtering call and not reassigned here, so later changes to the
         * adapter's items are not seen by later filters.
         */
        private List<T> originalItems;

        private ItemFilter() {
        }

        @Override
        protected final FilterResults performFiltering(CharSequence charSequence) {
            FilterableListAdapter filterableListAdapter = FilterableListAdapter.this;
            // With filtering turned off, any query is treated as empty and every original item is
            // returned.
            if (!filterableListAdapter.filterEnabled.get()) {
                charSequence = "";
            }
            FilterResults filterResults = new FilterResults();
            if (this.originalItems == null) {
                synchronized (FilterableListAdapter.this.lock) {
                    this.originalItems = new ArrayList(FilterableListAdapter.this.items);
                }
            }
            if (charSequence == null || charSequence.length() == 0) {
                List allItems;
                synchronized (FilterableListAdapter.this.lock) {
                    allItems = new ArrayList(this.originalItems);
                }
                filterResults.values = allItems;
                filterResults.count = allItems.size();
            } else {
                String query = charSequence.toString().toLowerCase();
                ArrayList snapshot;
                synchronized (FilterableListAdapter.this.lock) {
                    snapshot = new ArrayList(this.originalItems);
                }
                int size = snapshot.size();
                ArrayList matches = new ArrayList();
                for (int i = 0; i < size; i++) {
                    SearchableItem searchableItem = (SearchableItem) snapshot.get(i);
                    String label = searchableItem.getLabel().toLowerCase();
                    // For example, with label "mobile top up" and query "top", the whole-label
                    // prefix test fails. The word loop then matches "top" and adds the item once,
                    // breaking so later words cannot add it again.
                    if (label.startsWith(query)) {
                        matches.add(searchableItem);
                    } else {
                        // Also match when any word of the label starts with the query
                        String[] words = label.split(" ");
                        int length = words.length;
                        int wordIndex = 0;
                        while (wordIndex < length) {
                            if (words[wordIndex].startsWith(query)) {
                                matches.add(searchableItem);
                                break;
                            }
                            wordIndex++;
                        }
                    }
                }
                filterResults.values = matches;
                filterResults.count = matches.size();
            }
            return filterResults;
        }

        @Override
        protected final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // An empty result calls notifyDataSetInvalidated instead of notifyDataSetChanged, so
            // the list treats its data as no longer valid.
            FilterableListAdapter.this.items = (List) filterResults.values;
            if (filterResults.count > 0) {
                FilterableListAdapter.this.notifyDataSetChanged();
            } else {
                FilterableListAdapter.this.notifyDataSetInvalidated();
            }
        }
    }

    protected FilterableListAdapter(Context context, List<T> list) {
        super(context, list);
        this.lock = new Object();
        this.filterEnabled = new AtomicBoolean(true);
        this.resultFilter = new ItemFilter();
    }

    @Override
    public int getCount() {
        // A null items list counts as 0 rows instead of reaching super.getCount().
        return this.items == null ? 0 : super.getCount();
    }

    @Override
    public Filter getFilter() {
        return this.resultFilter;
    }
}
