/*
 * Merchant as shown to users: slug, display name, image, business name and default amount, with an
 * EMPTY sentinel.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class Merchant {
    /**
     * Sentinel with every field null, produced by MerchantMapper2 for missing responses.
     */
    public static Merchant EMPTY = new Merchant(null, null, null, null, null);

    /**
     * Unlike Balance.isPresent, null also counts as absent here, so both null and EMPTY give
     * false.
     */
    public static boolean isPresent(Merchant data) {
        return data != null && data != Merchant.EMPTY;
    }


    @SerializedName(value = "slug")
    public final String slug;
    @SerializedName(value = "display_name")
    public final String name;
    @SerializedName(value = "display_image")
    public final String image;
    @SerializedName(value = "display_biz_name")
    public final String businessName;
    /**
     * Boxed, so it stays null when the response omits transaction_amount_default.
     */
    @SerializedName(value = "transaction_amount_default")
    public final Long defaultTransactionAmount;

    /**
     * Values are stored as given, any of them possibly null.
     */
    public Merchant(String slug, String name, String image, String businessName,
                    Long defaultTransactionAmount) {
        this.slug = slug;
        this.name = name;
        this.image = image;
        this.businessName = businessName;
        this.defaultTransactionAmount = defaultTransactionAmount;
    }


    @Override
    public String toString() {
        return "{ slug: \"" + slug + '"' + ", name: \"" + name + '"' + ", image: \"" + image + '"' + ", businessName: \"" + businessName + '"' + ", defaultTransactionAmount: " + defaultTransactionAmount + " }";
    }
}
