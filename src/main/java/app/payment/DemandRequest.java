/*
 * Request body for a money demand; Gson writes each field under the snake_case key its annotation
 * names.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class DemandRequest {

    @SerializedName(value = "amount")
    public final Long amount;

    @SerializedName(value = "merchant_slug")
    public final String merchantSlug;

    @SerializedName(value = "description")
    public final String description;

    /**
     * All three values are stored as given, with no check for null or range.
     */
    public DemandRequest(Long amount, String merchantSlug, String description) {
        this.amount = amount;
        this.merchantSlug = merchantSlug;
        this.description = description;
    }
}
