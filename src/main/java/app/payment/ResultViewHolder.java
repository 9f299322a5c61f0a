/*
 * Binds one contact row. bindQuery writes the name and the number in Persian digits and colors the
 * first match of the search text; updateBadge shows the mark for registered contacts; loadLogo
 * starts an image load. The logo view is tagged with the item's hash code, so a repeat bind of the
 * same item skips a new load. ResultsAdapter clears that tag when the holder is recycled.
 */
package app.payment;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final TextView subtitle;
    private final View badge;
    final ImageView logo;
    final String mediaBaseUrl;
    final ImageView selectionIcon;
    /**
     * Holds the running logo load so that ResultsAdapter can cancel it on recycle.
     */
    AsyncTask imageLoadTask;
    Contact2 item;

    public ResultViewHolder(final View view, ItemSelectedListener listener) {
        super(view);
        logo = view.findViewById(R.id.contact_photo);
        title = view.findViewById(R.id.contact_name);
        subtitle = view.findViewById(R.id.contact_subtitle);
        badge = view.findViewById(R.id.contact_badge);
        // Read once per holder from the app preferences, with a built-in default, and with media/
        // appended.
        mediaBaseUrl = App.getPrefs(itemView.getContext()).getString("pref_base_url", "https://payments.example/") + "media/";
        selectionIcon = view.findViewById(R.id.contact_selected_icon);

        view.setOnClickListener(new ResultClickListener(this, view, listener));
    }

    final void updateBadge() {
        if (item instanceof ContactDetails) {
            if (((ContactDetails) item).isRegistered)
                badge.setVisibility(View.VISIBLE);
            else
                badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    final void loadLogo() {
        // Example: an item with hash code 42 tags the logo with 42, and binding that item again
        // finds 42 and skips the load.
        if (!hasImageTag(item)) {
            logo.setTag(R.id.action_container, item.hashCode());
            imageLoadTask = ContactLogoLoader.load(item, logo, mediaBaseUrl);
        }
    }

    final void bindQuery(String query) {
        // With no query, the plain name and number are shown and no span is built.
        if (query == null || query.isEmpty()) {
            title.setText(StringUtils.join(" ", item.firstName, item.lastName));
            subtitle.setText(DigitConverter.toPersianDigits(item.number));
            return;
        }
        query = query.toLowerCase();
        Spannable span = new SpannableString(StringUtils.join(" ", item.firstName, item.lastName));
        if (span.toString().toLowerCase().contains(query)) {
            span = highlight(span, query);
        } else if (span.toString().toLowerCase().contains(DigitConverter.toEnglishDigits(query))) {
            span = highlight(span, DigitConverter.toEnglishDigits(query));
        }
        title.setText(span);
        Spannable subSpan = new SpannableString(DigitConverter.toPersianDigits(item.number));
        // The number is displayed through toPersianDigits, so the query is converted the same way
        // before it is searched in the subtitle.
        query = DigitConverter.toPersianDigits(query);
        if (subSpan.toString().toLowerCase().contains(query)) {
            subtitle.setText(highlight(subSpan, query));
        } else {
            subtitle.setText(subSpan);
        }
    }

    private boolean hasImageTag(Contact2 contact) {
        return logo.getTag(R.id.action_container) != null &&
                logo.getTag(R.id.action_container) instanceof Integer &&
                (int) logo.getTag(R.id.action_container) == contact.hashCode();
    }

    private Spannable highlight(Spannable span, String query) {
        // Only the first match is colored. Example: title "ab cd" with query "cd" gives start 3,
        // so characters 3 and 4 are colored.
        int start = span.toString().toLowerCase().indexOf(query);
        itemView.getContext();
        final int TEXT_COLOR = 0xFF008783;
        span.setSpan(new ForegroundColorSpan(TEXT_COLOR), start, start + query.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    public interface ItemSelectedListener {
        void onItemSelected(Contact2 item);
    }
}
