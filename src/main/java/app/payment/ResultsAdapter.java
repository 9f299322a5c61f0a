/*
 * Backs the contact search list, using ResultViewHolder for contact rows and NumberViewHolder for
 * NumberItem rows. updateItems runs a DiffUtil pass keyed on phone number, and for matched rows
 * DiffCallback.getChangePayload returns codes that let onBindViewHolder refresh only the parts
 * that changed. setSelectedItem marks one row by number and rebinds only the previously and newly
 * selected rows. When a contact holder is recycled, its logo tag, pending load and cached images
 * are cleared so that the next bind loads again.
 */
package app.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public final class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Contact2> items;

    private final Context context;

    private final ResultViewHolder.ItemSelectedListener listener;

    /**
     * The query that the current items were last diffed with. It starts empty because DiffCallback
     * rejects null.
     */
    private String query = "";

    /**
     * Matched to rows by number, not by object identity.
     */
    private Contact2 selectedItem;

    private boolean showAmountFormat;

    public ResultsAdapter(Context context, ResultViewHolder.ItemSelectedListener listener, boolean showType) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
        showAmountFormat = showType;
    }

    public final void updateItems(List<Contact2> newItems, String query) {
        // The diff is computed before items is cleared, because it needs the old rows and the old
        // query; a null list or query makes DiffCallback throw.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback(items, newItems, this.query, query));
        items.clear();
        items.addAll(newItems);
        diff.dispatchUpdatesTo(this);
        // Rows rebind on a later layout pass, so they read this new query even though it is stored
        // after the updates are dispatched.
        this.query = query;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 0 gets a contact row and any other type gets a number row; both share one selection
        // listener.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.contact_list_item, parent, false);
            return new ResultViewHolder(view, listener);
        } else {
            View view = inflater.inflate(R.layout.contact_number_item, parent, false);
            return new NumberViewHolder(view,listener,showAmountFormat);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing the keyed tag makes loadLogo load again on the next bind. Any pending load is
        // cancelled and the cached images for this item are evicted.
        if (holder instanceof ResultViewHolder) {
            ResultViewHolder viewHolder = (ResultViewHolder) holder;
            viewHolder.logo.setTag(R.id.action_container, null);
            if (viewHolder.imageLoadTask != null) {
                viewHolder.imageLoadTask.cancel(true);
                viewHolder.imageLoadTask = null;
            }
            // The cache keys are the holder's mediaBaseUrl joined with the logo path, and the
            // photo URI as a string.
            Contact2 contact = viewHolder.item;
            String mediaBaseUrl = viewHolder.mediaBaseUrl;
            if (contact instanceof ContactDetails &&
                    ((ContactDetails) contact).logo != null) {
                ImageLoader.instance.imageCache.invalidate(mediaBaseUrl + ((ContactDetails) contact).logo);
            }
            if (contact.photoUri != null)
                ImageLoader.instance.imageCache.invalidate(contact.photoUri.toString());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payload) {
        if (getItemViewType(position) == 0) {
            Contact2 item = items.get(position);
            ResultViewHolder viewHolder = (ResultViewHolder) holder;
            // Selection compares numbers, so a new object with the selected number still shows as
            // selected.
            boolean isSelected = selectedItem != null && selectedItem.getNumber().equals(item.getNumber());
            String query = this.query;

            viewHolder.item = item;

            List<Object> bind = null;
            // Parts arrive either as lists from getChangePayload or as single codes like the one
            // setSelectedItem sends; both kinds are flattened into bind.
            if (payload != null && !payload.isEmpty()) {
                bind = new ArrayList<>();
                for (Object part : payload) {
                    if (!(part instanceof List))
                        bind.add(part);
                    else if (((List<Object>) part).isEmpty()) {
                        // an empty change payload asks for a full rebind
                        bind = null;
                        break;
                    } else
                        bind.addAll((List<Object>) part);
                }
            }
            // A full rebind refreshes the name and number, the badge, the logo and the selection
            // mark.
            if (bind == null || bind.size() == 0) {
                viewHolder.bindQuery(query);
                viewHolder.updateBadge();
                viewHolder.loadLogo();
                viewHolder.selectionIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            } else {
                // payload codes: 1 logo, 2 query, 4 badge, 5 selection
                for (final Object action : bind) {
                    // Each code must be a Byte, as boxed by getChangePayload and setSelectedItem,
                    // and unknown codes are skipped. Example: a query change alone gives [2], so
                    // only bindQuery runs and the logo is left untouched.
                    switch ((byte) action) {
                        case 1:
                            viewHolder.loadLogo();
                            break;
                        case 4:
                            viewHolder.updateBadge();
                            break;
                        case 5:
                            viewHolder.selectionIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                            break;
                        case 2:
                            viewHolder.bindQuery(query);
                            break;
                        default:
                    }
                }
            }

        } else {
            // Number rows ignore payloads and always rebind in full.
            NumberViewHolder viewHolder = (NumberViewHolder) holder;
            NumberItem item = (NumberItem) items.get(position);
            boolean isSelected = selectedItem != null && selectedItem.getNumber().equals(item.getNumber());
            viewHolder.item = item;

            String num = DigitConverter.toPersianDigits(item.number);
            // The number is converted to Persian digits, and altText picks which string resource
            // wraps it.
            String text = viewHolder.altText ?
                    viewHolder.title.getContext()
                            .getString(R.string.number_item_alt_text, num) :
                    viewHolder.title.getContext()
                            .getString(R.string.number_item_text, num);
            viewHolder.title.setText(text);
            viewHolder.logo.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < 0 || position > items.size())
            return 0;
        // Type 1 is for NumberItem rows and 0 for all others; onCreateViewHolder and
        // onBindViewHolder branch on these values.
        return items.get(position) instanceof NumberItem ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setSelectedItem(Contact2 selectedItem) {
        // Both the previous row and the new row get payload code 5, so only their selection marks
        // rebind. Example: moving the selection from index 3 to index 7 notifies 3 and then 7.
        int old = indexOfItem(this.selectedItem);
        if (old >= 0) {
            final Object byteKey = (byte) 5;
            notifyItemRangeChanged(old, 1, byteKey);
        }
        int newIndex = indexOfItem(selectedItem);
        if (newIndex >= 0) {
            final Object byteKey = (byte) 5;
            notifyItemRangeChanged(newIndex, 1, byteKey);
        }
        // The notified rows rebind on the next layout pass, and by then this field holds the new
        // selection.
        this.selectedItem = selectedItem;
    }

    /**
     * A linear search by number that returns the first match, or -1 for null or no match; -1 skips
     * the notification.
     */
    private int indexOfItem(Contact2 item) {
        if (item == null) return -1;
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getNumber().equals(item.getNumber())) return i;
        return -1;
    }

    /**
     * Rows are the same when their keys match. getChangePayload lists the parts of a matched row that
     * need rebinding.
     */
    final class DiffCallback extends DiffUtil.Callback {
        List<Contact2> oldList;
        List<Contact2> newList;
        String oldQuery;
        String newQuery;

        public DiffCallback(List<Contact2> oldList, List<Contact2> newList,
                            String oldQuery, String newQuery) {
            if (oldList == null || newList == null || oldQuery == null || newQuery == null)
                throw new RuntimeException("Dude these lists are null!");
            // Copies keep the positions the diff reads fixed while the adapter's own list is
            // cleared and refilled.
            this.oldList = new ArrayList<>(oldList);
            this.newList = new ArrayList<>(newList);
            this.oldQuery = oldQuery;
            this.newQuery = newQuery;
        }

        @Override
        public final int getOldListSize() {
            return oldList.size();
        }

        @Override
        public final int getNewListSize() {
            return newList.size();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows match on phone number alone, so a contact with an edited name stays in place
            // and is rebound instead of removed and inserted.
            return oldList.get(oldItemPosition).getNumber().equals(
                    newList.get(newItemPosition).getNumber());
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition)) &&
                    oldQuery.equals(newQuery) &&
                    isTypeChanged(oldItemPosition, newItemPosition);
        }

        @Override
        public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Example: same number, equal objects, old query "" and new query "ab" gives [2]. A
            // row that becomes a ContactDetails also gets 4, and unequal objects get 1.
            List bind = new ArrayList<>();
            if (!oldList.get(oldItemPosition)
                    .equals(
                            newList.get(newItemPosition)
                    )
                    )
                bind.add((byte) 1);
            if (isTypeChanged(oldItemPosition, newItemPosition))
                bind.add((byte) 4);
            if (!oldQuery.equals(newQuery))
                bind.add((byte) 2);
            return bind;
        }

        private boolean isTypeChanged(int oldPosition, int newPosition) {
            Contact2 oldItem = oldList.get(oldPosition);
            Contact2 newItem = newList.get(newPosition);
            // True when exactly one of the two items is a ContactDetails, which is the case where
            // updateBadge can give a different result.
            return !((oldItem instanceof ContactDetails && newItem instanceof ContactDetails)
                    || (!(oldItem instanceof ContactDetails) && !(newItem instanceof ContactDetails)));
        }
    }

}
