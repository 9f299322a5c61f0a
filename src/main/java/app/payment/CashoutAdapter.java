/*
 * Feeds a RecyclerView with rows of OptionItem, optionally preceded by one header row built from
 * the constructor's text. getItemCount and onBindViewHolder both read hasHeader, so adapter
 * position 0 maps to the header and position n maps to items[n-1]. Binding copies each item's
 * text, name, icon and selected state into a CashoutViewHolder and hands the item itself to the
 * holder as its listener. The owner fills items directly and must notify the adapter after
 * changing items or hasHeader.
 */
package app.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ir.braralin.ui.cashout.CashoutViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class CashoutAdapter extends RecyclerView.Adapter<CashoutViewHolder> {

    /**
     * Public and mutable in place; the owner adds rows here directly.
     */
    public final List<OptionItem> items;
    private ItemActionListener callback;
    private LayoutInflater inflater;
    /**
     * When true, the header takes position 0 and shifts every item down by one.
     */
    public boolean hasHeader = true;
    private OptionItem headerItem;

    public CashoutAdapter(String headerText, Context context, ItemActionListener listener){
        callback = listener;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        headerItem = new OptionItem(headerText);
    }

    @Override
    public CashoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and the single listener passed to the constructor.
        return new CashoutViewHolder(inflater.inflate(R.layout.item_cashout, parent, false), callback);
    }

    @Override
    public void onBindViewHolder(CashoutViewHolder holder, int position) {
        // For example, with hasHeader set and three items the count is 4, and position 3 binds
        // items.get(2).
        OptionItem item;
        if (hasHeader) {
            if (position == 0) {
                item = headerItem;
            } else {
                item = items.get(position - 1);
            }
        } else {
            item = items.get(position);
        }

        // Unselected items are drawn disabled.
        boolean disabled = !item.selected;

        // The holder keeps a reference to the bound item, and each rebind replaces it.
        holder.listener = item;

        String content = item.content;
        // Only a 16-character string made of digits, '|' or '*' is treated as a card number and
        // reformatted. A masked value with asterisks still qualifies, while 15 digits are shown
        // raw.
        if (content.matches("[0-9|\\*]+") && content.length() == 16) content = CashoutViewHolder.formatCardNumber(content);

        holder.contentTextView.setText(content);

        if (!TextUtils.isEmpty(item.name)) {
            holder.nameTextView.setText(item.name);
            holder.nameTextView.setVisibility(View.VISIBLE);
        } else
            holder.nameTextView.setVisibility(View.GONE);

        // The icon is replaced only when a drawable resource is set and the row is not an
        // add-item. Otherwise the button keeps whatever image it already had, including one from a
        // previous binding.
        if (item.drawableResource != -1 && !item.addItem) {
            ImageView addButton = holder.addButton;
            int image = item.drawableResource;
            // Scaled to 36 dp when padded and 22 dp otherwise, converted to pixels.
            int size = CircularProgressView.dp((item.hasPadding)? 36 : 22);
            // The cast assumes the resource resolves to a BitmapDrawable.
            Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable)holder.itemView.getResources()
                    .getDrawable(image)).getBitmap(),size,size,false);
            addButton.setImageBitmap(bitmap);
        }

        // Both branches set every property, so a recycled holder carries no enabled or alpha state
        // from the prior row.
        if (disabled){
            holder.itemView.setEnabled(false);
            holder.addButton.setEnabled(false);
            holder.addButton.setAlpha(0.25f);
            holder.contentTextView.setAlpha(0.25f);
        } else {
            holder.itemView.setEnabled(true);
            holder.addButton.setEnabled(true);
            holder.addButton.setAlpha(1.0f);
            holder.contentTextView.setAlpha(1.0f);
        }

        // Rows that are not add-items never take clicks on the button. Add-item rows make it
        // clickable again, since the holder may have been bound to another row before.
        holder.addButton.setClickable(item.addItem);
    }

    @Override
    public int getItemCount() {
        if (hasHeader) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }
}
