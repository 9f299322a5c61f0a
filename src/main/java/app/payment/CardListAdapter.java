/*
 * Supplies the rows of a payment-card list, with one header row at position 1 once there are two
 * or more cards; positions after the header shift down by one to find their card. getView inflates
 * card rows or reuses recycled ones, caches a CardViewHolder on each row as a view tag, and has it
 * bind the card's text, colour and bank logo through CardStyles.
 */
package app.payment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import payment.CardStyles;


public final class CardListAdapter extends BaseAdapter {
    private final Context context;
    private final int itemHeight;
    /**
     * Held by reference and read again on each getCount call, so changes to this list show up at
     * the next adapter refresh; a null list gives zero rows.
     */
    private final ArrayList<CardItem> cards;

    /**
     * itemHeight is the pixel height given to each card row's layout params.
     */
    public CardListAdapter(Context context, ArrayList<CardItem> cards, int itemHeight) {
        this.context = context;
        this.cards = cards;
        this.itemHeight = itemHeight;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled per position, which is how the header row
        // is kept unselectable.
        return false;
    }

    @Override
    public final boolean isEnabled(int position) {
        // The header row at position 1 is not selectable
        return position != 1;
    }

    @Override
    public final boolean isEmpty() {
        // Reports non-empty even when getCount returns 0.
        return false;
    }

    @Override
    public final int getViewTypeCount() {
        // A second view type exists only when a header row is added.
        if (cards.size() > 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 1 holds the header, every other position a card
        if (position == 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public final int getCount() {
        if (cards == null) {
            return 0;
        }
        // One extra row for the header once there is more than one card
        if (cards.size() > 1) {
            // Three cards give four rows: position 0 is card 0, position 1 the header, positions 2
            // and 3 are cards 1 and 2.
            return cards.size() + 1;
        }
        return cards.size();
    }

    @Override
    public final Object getItem(int position) {
        // Items and ids are not exposed here; the bound CardItem is stored on each card row under
        // the tag_card tag instead.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The view type is taken from the raw position, before the header shift below.
        int itemViewType = getItemViewType(position);
        // Skip the header row when mapping positions to cards
        if (position > 1) {
            position--;
        }
        switch (itemViewType) {
            case 0:
                // Header rows are inflated anew each time and never reuse convertView.
                return LayoutInflater.from(context).inflate(R.layout.item_resid_payment_card_header, null);
            case 1:
                // Only a recycled view that carries a holder tag is reused, so a recycled header
                // row is replaced by a fresh card layout.
                if (convertView == null || convertView.getTag(R.id.tag_card_view_renderer) == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_resid_payment_card, null);
                    // -1 is MATCH_PARENT, so card rows fill the width and take itemHeight as their
                    // height.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(-1, itemHeight));
                }
                CardItem tag = cards.get(position);
                CardViewHolder holder = (CardViewHolder) convertView.getTag(R.id.tag_card_view_renderer);
                if (holder == null) {
                    holder = new CardViewHolder(context, convertView);
                }
                holder.bind(tag);
                convertView.setTag(R.id.tag_card_view_renderer, holder);
                convertView.setTag(R.id.tag_card, tag);
                return convertView;
            default:
                return null;
        }
    }

    public static final class CardViewHolder {
        /**
         * Holds the colour resource id from the last bind, not a colour value; starting at 0 means
         * the first bind with a nonzero id fades the logo in.
         */
        int boundColor;
        View itemView;
        Context context;
        TextView panView;
        ImageView bankLogoView;
        TextView bankNameView;

        public CardViewHolder(Context context, View itemView) {
            this.boundColor = 0;
            this.itemView = itemView;
            this.context = context;
            panView = (TextView) itemView.findViewById(R.id.card_pan);
            bankLogoView = (ImageView) itemView.findViewById(R.id.bank_logo);
            bankNameView = (TextView) itemView.findViewById(R.id.bank_name);
            // The typeface is loaded from assets each time a holder is created.
            panView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/halter.ttf"));
        }

        public final void bind(CardItem card) {
            // One resource id, chosen from the card body, colours both the PAN and the bank name.
            int paymentCardGeneralResid = CardStyles.getPaymentCardGeneralResid(card.getBody());
            Resources resources = context.getResources();
            int color = resources.getColor(paymentCardGeneralResid);
            panView.setTextColor(color);
            panView.setText(card.getHeader());
            bankNameView.setText(CardStyles.resolveCardGeneral(card.getBody()));
            bankNameView.setTextColor(color);
            bankLogoView.setImageResource(CardStyles.getBankIcResid(card.getBody()));
            // Fade the logo in only when the card style changed
            if (boundColor != paymentCardGeneralResid) {
                bankLogoView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            }
            // Saved after the comparison so that the next bind of this recycled row animates only
            // if the style differs.
            boundColor = paymentCardGeneralResid;
        }
    }
}
