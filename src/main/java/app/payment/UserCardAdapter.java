/*
 * List adapter for card suggestions. It shows stored cards with a localized title, number and bank
 * icon, and while showSyncRow is true it appends one extra last row for syncing cards. That row
 * shows a progress, normal or error state based on syncInProgress and syncFailed, and tapping its
 * normal or error view starts a CardSyncer sync. On success the sync row is removed and the items
 * are replaced by all cards loaded from storage; on failure the row switches to its error state.
 * Each flag change is followed by notifyDataSetChanged so the list redraws.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.content.res.AppCompatResources;

import com.persianswitch.sdk.payment.model.UserCard;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserCardAdapter extends FilterableListAdapter {

    /**
     * getCount, getItemViewType and getViewTypeCount all read this flag, so setting it to false
     * shrinks the count by one and leaves one view type.
     */
    AtomicBoolean showSyncRow = new AtomicBoolean(true);
    /**
     * Both flags are read only when the sync row is built; syncFailed takes priority over
     * syncInProgress.
     */
    AtomicBoolean syncInProgress = new AtomicBoolean(false);
    AtomicBoolean syncFailed = new AtomicBoolean(false);
    private boolean persianLocale;

    @Override
    public Object getItem(int position) {
        // Goes through getCard, so any exception from the base lookup or the cast yields null.
        return getCard(position);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        UserCard card;
        // Binding is skipped when getCard yields null, and the holder keeps whatever it showed
        // before.
        if ((card = getCard(position)) != null) {
            // persianLocale picks titleFa; any other language gets titleEn.
            holder.titleView.setText(persianLocale ? card.titleFa : card.titleEn);
            holder.numberView.setText(card.getCardNo());
            holder.iconView.setImageResource(card.getBankIcon());
        }
    }

    @Override
    public ViewHolder createViewHolder(Context context, ViewGroup container) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(
                AppResources.LayoutIds.asanpardakht_item_card_suggest,
                container, false
        ));
    }

    /**
     * Looks up the card row's title, number and icon views once per inflated row.
     */
    static final class CardViewHolder extends ViewHolder {

        TextView titleView;
        TextView numberView;
        ImageView iconView;

        CardViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(AppResources.Ids.txt_card_title);
            numberView = (TextView) itemView.findViewById(AppResources.Ids.txt_card_no);
            iconView = (ImageView) itemView.findViewById(AppResources.Ids.img_card_bank_icon);
            TypefaceApplier.apply(itemView);
        }
    }

    /**
     * @param context Context
     * @param list attached list
     */
    public UserCardAdapter(Context context, List list) {
        super(context, list);
        // The shared LocaleHelper is created lazily from this adapter's application context if no
        // other code has created it yet.
        if (LocaleHelper.instance == null) {
            LocaleHelper.instance = new LocaleHelper(this.context.getApplicationContext());
        }
        // The language is read once here, so a later change does not switch the card titles until
        // a new adapter is made.
        persianLocale = "fa".equals(AppPreferences.getLanguage(LocaleHelper.instance.context));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 1 is the sync row, inflated fresh on every call without using convertView; all
        // other rows go to the base adapter.
        if (getItemViewType(position) == 1) {
            View view = LayoutInflater.from(context).inflate(
                    AppResources.LayoutIds.asanpardakht_item_sync_card,
                    parent, false
            );
            final View progressView = view.findViewById(AppResources.Ids.lyt_sync_card_progress);
            final StyledTextView normalView = (StyledTextView) view.findViewById(AppResources.Ids.lyt_sync_card_normal);
            // The refresh icon goes on the left side of the normal view's text, and the error view
            // below gets the error icon in the same place.
            normalView.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context,
                            AppResources.DrawableIds.asanpardakht_ic_refresh_24dp
                    ),
                    null,
                    null,
                    null
            );
            final StyledTextView errorView = (StyledTextView) view.findViewById(AppResources.Ids.lyt_sync_card_error);
            errorView.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context,
                            AppResources.DrawableIds.asanpardakht_ic_error_outline_24dp
                    ),
                    null,
                    null,
                    null
            );
            // Exactly one of the three views ends up visible.
            if (syncFailed.get()) {
                progressView.setVisibility(View.GONE);
                normalView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            } else if (syncInProgress.get()) {
                progressView.setVisibility(View.VISIBLE);
                normalView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears any earlier failure and shows progress before the sync starts, so a
                    // tap on the error view acts as a retry.
                    syncFailed.set(false);
                    syncInProgress.set(true);
                    notifyDataSetChanged();
                    new CardSyncer(context).startSync(new CardSyncer.SyncCallback() {
                        @Override
                        public void onSuccess() {
                            // syncInProgress is not reset on success; instead, hiding the row
                            // drops it from the count.
                            showSyncRow.set(false);
                            // The adapter's item list is cleared and refilled in place before the
                            // redraw.
                            getItems().clear();
                            getItems().addAll(
                                    new UserCardLoader(context).loadAllCards()
                            );
                            ToastManager.show(context, context.getString(AppResources.Strings.asanpardakht_info_cards_synced));
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure() {
                            syncInProgress.set(false);
                            syncFailed.set(true);
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            errorView.setOnClickListener(listener);
            normalView.setOnClickListener(listener);
            TypefaceApplier.apply(view);

            return view;
        } else {
            return super.getView(position, convertView, parent);
        }
    }

    private UserCard getCard(int position) {
        try {
            // Any exception from the base lookup or the cast, for example at a position that holds
            // no card, becomes null.
            return (UserCard) super.getItem(position);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (showSyncRow.get()) {
            // For example, 3 cards with the row shown gives a count of 4, with the sync row at
            // position 3.
            return super.getCount() + 1;
        } else {
            return super.getCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (showSyncRow.get()) {
            // getCount already includes the row, so getCount() - 1 is its position, and every
            // other position is type 0 while it shows.
            if (position == getCount() -1) {
                return 1;
            } else {
                return 0;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        if (showSyncRow.get()) {
            // Two types while the row shows, so the card layout and the sync layout are never
            // handed to each other as convertView.
            return 2;
        } else {
            return super.getViewTypeCount();
        }
    }


}
