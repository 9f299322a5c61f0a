/*
 * RecyclerView adapter for the transactions list. updateItems builds a flat list of Transaction2
 * entries, with TitleItem headers in front of the in-progress and completed groups.
 * getItemViewType maps each entry to one of four view types, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Status and normal rows share StatusViewHolder,
 * while request rows use TransactionViewHolder with the demand listener. Both row kinds receive
 * the IntentLauncher so they can start activities through the owning screen, and the same list is
 * exposed through getItems.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

public final class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemsProvider {
    private final LayoutInflater inflater;
    /**
     * Passed only to request rows, which are view type 3.
     */
    private final TransactionViewHolder.TransactionActionListener demandListener;
    /**
     * Shared by status rows and request rows so that their clicks can open activities.
     */
    private final TransactionAdapter.IntentLauncher intentLauncher;
    /**
     * completedCount and inProgressCount hold the group sizes from the last updateItems call;
     * header rows are not counted.
     */
    int completedCount;
    int inProgressCount;
    /**
     * The two group header labels are fixed in the constructor and reused on every update.
     */
    final String completedLabel;
    final String inProgressLabel;
    /**
     * Holds TitleItem headers and real transactions together, since TitleItem is stored as a
     * Transaction2; every adapter position indexes into this list.
     */
    final List<Transaction2> items = new ArrayList<>();

    /**
     * Lets rows start an activity without holding the fragment; ActivityLauncher implements it
     * with startActivityForResult.
     */
    public interface IntentLauncher {
        void launch(Intent intent);
    }

    TransactionAdapter(Context context,
                       TransactionViewHolder.TransactionActionListener demandListener,
                       TransactionAdapter.IntentLauncher intentLauncher) {
        super();
        // The inflater is built once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.completedLabel = "انجام شده";
        this.inProgressLabel = "درحال انجام";
        this.demandListener = demandListener;
        this.intentLauncher = intentLauncher;
    }

    /**
     * Replaces the whole list. For example, 2 in-progress and 3 completed items give 7 entries: a
     * header, 2 rows, a header and 3 rows, with counts of 2 and 3. An empty group gets no header,
     * so two empty lists leave the adapter empty.
     */
    public final void updateItems(List<Transaction2> inProgress, List<Transaction2> completed) {
        int count = this.items.size();
        this.completedCount = completed.size();
        this.inProgressCount = inProgress.size();
        this.items.clear();
        // The old size is taken before clearing so the removal notice covers the former rows;
        // notifyDataSetChanged then redraws everything.
        this.notifyItemRangeRemoved(0, count);
        if (inProgress.size() > 0) {
            this.items.add(new TitleItem(this.inProgressLabel));
            this.items.addAll(inProgress);
        }
        if (completed.size() > 0) {
            this.items.add(new TitleItem(this.completedLabel));
            this.items.addAll(completed);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Headers are type 1, transactionType 4 is type 2, transactionType 5 is type 3, and every
     * other transactionType is type 0. Headers are checked first because they share the list with
     * real transactions.
     */
    @Override
    public final int getItemViewType(int position) {
        if (this.items.get(position) instanceof TitleItem) {
            return 1;
        } else if (this.items.get(position).transactionType == 4) {
            return 2;
        } else {
            return this.items.get(position).transactionType == 5 ? 3 : 0;
        }
    }

    /**
     * Types 0 and 2 share the plain transaction layout and StatusViewHolder, and type 3 uses the
     * request layout with both listeners. Any other value throws, which happens only if
     * getItemViewType returns a type that has no case here.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
            case 2:
                v = this.inflater.inflate(R.layout.item_transaction, parent, false);
                return new StatusViewHolder(v, this.intentLauncher);
            case 1:
                v = this.inflater.inflate(R.layout.item_transaction_header, parent, false);
                return new HeaderViewHolder(v);
            case 3:
                v = this.inflater.inflate(R.layout.item_transaction_request, parent, false);
                return new TransactionViewHolder(v, this.demandListener, this.intentLauncher);
            default:
                throw new IllegalStateException("ViewType must be one of TYPE_HEADER, TYPE_NORMAL or TYPE_DEMAND");
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Binds by view type. Status rows get a title and avatar, a subtitle, an amount label and
     * colour, a relative date and a click listener. Headers get only their label, and request rows
     * get a merchant title, the amount, the date and three click listeners.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the item, so each cast below matches the holder
        // that onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case 0:
            case 2: {
                StatusViewHolder statusHolder = (StatusViewHolder) holder;
                Transaction2 item = this.items.get(position);
                PaymentOutcome outcome = item.outcome;
                Merchant payer = item.payer;
                Merchant merchant = item.merchant;
                String title = "";
                int transactionType;
                // Types 0 and 1 show the merchant and type 4 shows the payer. Other types prefer a
                // present merchant with a to-title, then a present payer with a from-title, and
                // otherwise leave the title empty and load no image.
                if ((transactionType = item.transactionType) != 1 && transactionType != 0) {
                    if (transactionType == 4) {
                        title = payer.name;
                        ImageView iconView = statusHolder.iconView;
                        Context context = statusHolder.itemView.getContext();
                        // Avatar URLs are built from the stored base URL, or the default one,
                        // followed by media/.
                        String mediaUrl = new StringBuilder()
                                .append(App.getPrefs(context).getString("pref_base_url", "https://app.example/"))
                                .append("media/").toString();
                        ImageLoader.load(payer.name, payer.image, iconView, R.dimen.avatar_size, mediaUrl);
                    } else if (merchant != null && Merchant.isPresent(merchant)) {
                        ImageView iconView = statusHolder.iconView;
                        Context context = statusHolder.itemView.getContext();
                        String mediaUrl = new StringBuilder()
                                .append(App.getPrefs(context).getString("pref_base_url", "https://app.example/"))
                                .append("media/").toString();
                        ImageLoader.load(merchant.name, merchant.image, iconView, R.dimen.avatar_size, mediaUrl);
                        title = statusHolder.itemView.getContext().getString(R.string.to_name, DigitConverter.toPersianDigits(merchant.name));
                    } else if (payer != null && Merchant.isPresent(payer)) {
                        ImageView iconView = statusHolder.iconView;
                        Context context = statusHolder.itemView.getContext();
                        String mediaUrl = new StringBuilder()
                                .append(App.getPrefs(context).getString("pref_base_url", "https://app.example/"))
                                .append("media/").toString();
                        ImageLoader.load(payer.name, payer.image, iconView, R.dimen.avatar_size, mediaUrl);
                        title = statusHolder.itemView.getContext().getString(R.string.from_name, DigitConverter.toPersianDigits(payer.name));
                    }
                } else {
                    title = merchant.name;
                    ImageView iconView = statusHolder.iconView;
                    Context context = statusHolder.itemView.getContext();
                    String mediaUrl = new StringBuilder()
                            .append(App.getPrefs(context).getString("pref_base_url", "https://app.example/"))
                            .append("media/").toString();
                    ImageLoader.load(merchant.name, merchant.image, iconView, R.dimen.avatar_size, mediaUrl);
                }
                statusHolder.titleText.setText(title);
                // A non-empty description comes first; otherwise the business name follows the
                // same order as the title: type 4 payer, then merchant, then payer.
                if (TextUtils.isEmpty(item.description)) {
                    if (transactionType == 4) {
                        statusHolder.statusText.setText(payer.businessName);
                    } else if (merchant != null && Merchant.isPresent(merchant)) {
                        statusHolder.statusText.setText(merchant.businessName);
                    } else if (payer != null && Merchant.isPresent(payer)) {
                        statusHolder.statusText.setText(payer.businessName);
                    } else {
                        statusHolder.statusText.setText("");
                    }
                } else {
                    statusHolder.statusText.setText(item.description);
                }
                // Rows other than type 4 start from status code 0 and take the parsed outcome
                // state when an outcome exists.
                if (transactionType != 4) {
                    statusHolder.statusCode = 0;
                    if (outcome != null) {
                        new PaymentStatusParser();
                        statusHolder.statusCode = PaymentStatusParser.toStatusCode(outcome.state).intValue();
                    }
                    String amountLabel = "";
                    // Black is set before the branches so that a recycled row never keeps the
                    // colour from an earlier bind.
                    statusHolder.amountText.setTextColor(StatusViewHolder.blackColor);
                    // Only status code 2 uses a type-specific label, and any other code shows the
                    // plain amount in black. For example, type 3 with code 2 and an amount of 5000
                    // gives the minus label in red, while type 3 with code 0 gives the plain
                    // amount in black.
                    if (statusHolder.statusCode != 2) {
                        amountLabel = statusHolder.itemView.getContext().getString(R.string.amount_rials, PersianNumberFormat.format(item.amount.longValue()));
                    } else {
                        // Colour and label follow the transaction type once the outcome is confirmed
                        switch (item.transactionType) {
                            case 0:
                                amountLabel = statusHolder.itemView.getContext().getString(R.string.resid__rials, PersianNumberFormat.format(item.amount.longValue()));
                                statusHolder.amountText.setTextColor(StatusViewHolder.blackColor);
                                break;
                            case 1:
                                amountLabel = statusHolder.itemView.getContext().getString(R.string.resid__rials, PersianNumberFormat.format(item.amount.longValue()));
                                statusHolder.amountText.setTextColor(StatusViewHolder.blackColor);
                                break;
                            case 2:
                                amountLabel = statusHolder.itemView.getContext().getString(R.string.amount_plus_rials, PersianNumberFormat.format(item.amount.longValue()));
                                statusHolder.amountText.setTextColor(StatusViewHolder.blueColor);
                                break;
                            case 3:
                                amountLabel = statusHolder.itemView.getContext().getString(R.string.amount_minus_rials, PersianNumberFormat.format(item.amount.longValue()));
                                statusHolder.amountText.setTextColor(StatusViewHolder.redColor);
                                break;
                            // Types outside 0 to 3 leave the label empty, so the amount view shows
                            // an empty string.
                            default:
                                break;
                        }
                    }
                    statusHolder.amountText.setText(DigitConverter.toPersianDigits(amountLabel));
                } else {
                    // Type 4 rows default to status code 1 instead, so without an outcome they
                    // show the plus label in black.
                    statusHolder.statusCode = 1;
                    if (outcome != null) {
                        new PaymentStatusParser();
                        statusHolder.statusCode = PaymentStatusParser.toStatusCode(outcome.state).intValue();
                    }
                    String amountLabel = "";
                    statusHolder.amountText.setTextColor(StatusViewHolder.blackColor);
                    switch (statusHolder.statusCode) {
                        case 1:
                            amountLabel = statusHolder.itemView.getContext().getString(R.string.amount_plus_rials, PersianNumberFormat.format(item.amount.longValue()));
                            statusHolder.amountText.setTextColor(StatusViewHolder.blackColor);
                            break;
                        case 2:
                            amountLabel = statusHolder.itemView.getContext().getString(R.string.amount_plus_rials, PersianNumberFormat.format(item.amount.longValue()));
                            statusHolder.amountText.setTextColor(StatusViewHolder.blueColor);
                            break;
                        // Codes 6 and 7 grey the amount and overwrite the status text set above
                        // with a fixed label, replacing any description.
                        case 6:
                            amountLabel = statusHolder.itemView.getContext().getString(R.string.amount_rials, PersianNumberFormat.format(item.amount.longValue()));
                            statusHolder.statusText.setText("درخواست ردشده");
                            statusHolder.amountText.setTextColor(StatusViewHolder.grayColor);
                            break;
                        case 7:
                            amountLabel = statusHolder.itemView.getContext().getString(R.string.amount_rials, PersianNumberFormat.format(item.amount.longValue()));
                            statusHolder.statusText.setText("درخواست منقضی\u200cشده");
                            statusHolder.amountText.setTextColor(StatusViewHolder.grayColor);
                            break;
                        // Any other status code leaves the label empty.
                        default:
                            break;
                    }
                    statusHolder.amountText.setText(DigitConverter.toPersianDigits(amountLabel));
                }
                // createdTime must be an ISO zoned date-time string; ZonedDateTime.parse throws
                // DateTimeParseException for anything else.
                ZonedDateTime dateTime = ZonedDateTime.parse(item.createdTime);
                Instant timestamp = dateTime.toInstant();
                String dateLabel = TimeFormatter.formatTimeAgo(statusHolder.itemView.getContext(), timestamp);
                statusHolder.dateText.setText(DigitConverter.toPersianDigits(dateLabel));
                // A new listener is set on each bind so that a recycled view never keeps the click
                // target of the previous item; it also receives the transaction type.
                statusHolder.itemView.setOnClickListener(new OpenTransactionClickListener(statusHolder, item, transactionType));
                return;
            }
            case 1: {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // Header rows carry their label in the description field that the constructor
                // filled in.
                String title = ((TitleItem) this.items.get(position)).description;
                headerHolder.titleText.setText(title);
                return;
            }
            case 3: {
                TransactionViewHolder transactionHolder = (TransactionViewHolder) holder;
                Transaction2 item = this.items.get(position);
                Merchant merchant = item.merchant;
                String title = "";
                // Request rows show only the merchant; without a present merchant, the title stays
                // empty and no image is loaded.
                if (merchant != null && Merchant.isPresent(merchant)) {
                    ImageView iconView = transactionHolder.iconView;
                    Context context = transactionHolder.itemView.getContext();
                    String mediaUrl = new StringBuilder()
                            .append(App.getPrefs(context).getString("pref_base_url", "https://app.example/"))
                            .append("media/").toString();
                    ImageLoader.load(merchant.name, merchant.image, iconView, R.dimen.avatar_size, mediaUrl);
                    title = transactionHolder.itemView.getContext().getString(R.string.to_name, DigitConverter.toPersianDigits(merchant.name));
                }
                transactionHolder.titleText.setText(title);
                // The amount always uses the resid label, with no status colour, unlike status
                // rows.
                transactionHolder.amountText.setText(DigitConverter.toPersianDigits(transactionHolder.itemView.getContext().getString(R.string.resid__rials, PersianNumberFormat.format(item.amount.longValue()))));
                ZonedDateTime dateTime = ZonedDateTime.parse(item.createdTime);
                Instant timestamp = dateTime.toInstant();
                String dateLabel = TimeFormatter.formatTimeAgo(transactionHolder.itemView.getContext(), timestamp);
                transactionHolder.dateText.setText(DigitConverter.toPersianDigits(dateLabel));
                transactionHolder.primaryButton.setOnClickListener(new DetailClickListener(transactionHolder, item));
                transactionHolder.secondaryButton.setOnClickListener(new ActionClickListener(transactionHolder, item));
                transactionHolder.dateText.setText(DigitConverter.toPersianDigits(dateLabel));
                transactionHolder.itemView.setOnClickListener(new OpenReceiptClickListener(transactionHolder, item));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see the header entries too, and any
     * change they make affects the adapter.
     */
    @Override
    public final List<?> getItems() {
        return this.items;
    }
}
