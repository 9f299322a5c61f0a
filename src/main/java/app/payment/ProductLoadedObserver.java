/*
 * Fills in AmountFragment's merchant header once a Merchant arrives. It stores the merchant, hides
 * the generic header and logo, and shows the name and an optional business name. It also loads the
 * merchant image into the back image and fills in the amount when the merchant has a default.
 */
package app.payment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

final class ProductLoadedObserver implements ResultCallback {
    private final AmountFragment state;

    @Override
    public final void onResult(Object value) {
        AmountFragment fragment = this.state;
        Merchant product = (Merchant) value;
        fragment.merchant = product;
        fragment.headerView.setVisibility(View.GONE);
        fragment.merchantLogoView.setVisibility(View.GONE);
        fragment.merchantNameText.setText(DigitConverter.toPersianDigits(product.name));
        // A null or empty business name hides the subtitle instead of showing a blank line.
        if (product.businessName != null && !product.businessName.isEmpty()) {
            fragment.merchantSubtitleText.setText(product.businessName);
        } else {
            fragment.merchantSubtitleText.setVisibility(View.GONE);
        }
        ImageView imageView = fragment.backImage;
        Activity activity = fragment.getActivity();
        // Image URLs are resolved against the base URL stored in preferences, or the built-in
        // default, followed by media/.
        String mediaUrl = new StringBuilder().append(App.getPrefs(activity).getString("pref_base_url", "https://app.example/"))
                .append("media/").toString();
        ImageLoader.load(product.name, product.image, imageView, R.dimen.avatar_size, mediaUrl);
        // Only a positive default replaces the amount; with zero the current amount stays. For
        // example, a default of 50000 sets the amount to 50000 and redraws it.
        if (product.defaultTransactionAmount.longValue() > 0L) {
            fragment.amount = product.defaultTransactionAmount.longValue();
            fragment.amountText.setText(DigitConverter.toPersianDigits(PersianNumberFormat.format(fragment.amount)));
        }
    }

    ProductLoadedObserver(AmountFragment fragment) {
        super();
        this.state = fragment;
    }
}
