/*
 * Gson model for one payment entry. Every field is final and starts as null, so plain Java code
 * never sets them; Gson fills them reflectively from the named JSON keys, starting from the
 * private no-arg constructor.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class Transaction {

    /**
     * Shared instance built by the private constructor, so all of its fields are null.
     */
    public static final Transaction EMPTY = new Transaction();

    @SerializedName(value = "amount")
    public final Long amount = null;

    @SerializedName(value = "token")
    public final String token = null;

    @SerializedName(value = "promotion")
    public final Long promotion = null;

    @SerializedName(value = "created")
    public final String created = null;

    @SerializedName(value = "description")
    public final String description = null;

    @SerializedName(value = "outcome")
    public final PaymentOutcome outcome = null;

    @SerializedName(value = "transaction_type")
    public final String transactionType = null;

    @SerializedName(value = "type")
    public final String type = null;

    @SerializedName(value = "payer")
    public final MerchantInfo payer = null;

    @SerializedName(value = "merchant")
    public final MerchantInfo merchant = null;

    private Transaction() {}

    @Override
    public String toString() {
        // The type field is left out of this output. String fields print inside quotes, so a null
        // one shows as "null" with quotes.
        return "{ amount: " + amount + ", token: \"" + token + '\"' + ", promotion: " + promotion + ", created: \"" + created + '\"' + ", description: \"" + description + '\"' + ", outcome: " + outcome + ", transactionType: \"" + transactionType + '\"' + ", payer: " + payer + ", merchant: " + merchant + " }";
    }
}
