/*
 * Transaction record read by Gson: token, amount, promotion, payer and merchant as Merchant
 * objects, description, creation time text, numeric type, and a PaymentOutcome.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class Transaction2 {
    /**
     * Sentinel with every reference field null and transactionType -1.
     */
    public static final Transaction2 EMPTY = new Transaction2(null, null, null, null, null, null, null, -1, null);


    @SerializedName(value = "token")
    public final String token;
    @SerializedName(value = "amount")
    public final Long amount;
    @SerializedName(value = "promotion")
    public final Long promotion;
    @SerializedName(value = "payer")
    public final Merchant payer;
    @SerializedName(value = "merchant")
    public final Merchant merchant;
    @SerializedName(value = "description")
    public final String description;
    @SerializedName(value = "created_time")
    public final String createdTime;
    /**
     * A primitive, so it takes Java's default of 0 when the JSON omits transaction_type.
     */
    @SerializedName(value = "transaction_type")
    public final int transactionType;
    @SerializedName(value = "outcome")
    public final PaymentOutcome outcome;

    /**
     * All values are stored as given; the reference fields may be null, as in EMPTY.
     */
    public Transaction2(String token,
                        Long amount,
                        Long promotion,
                        Merchant payer,
                        Merchant merchant,
                        String description,
                        String createdTime,
                        int transactionType,
                        PaymentOutcome outcome) {
        this.token = token;
        this.amount = amount;
        this.promotion = promotion;
        this.payer = payer;
        this.merchant = merchant;
        this.description = description;
        this.createdTime = createdTime;
        this.transactionType = transactionType;
        this.outcome = outcome;
    }

    @Override
    public String toString() {
        return "{ amount: " + amount + ", token: \"" + token + '"' + ", promotion: " + promotion + ", payer: " + payer + ", merchant: " + merchant + ", description: \"" + description + '"' + ", createdTime: \"" + createdTime + '"' + ", transactionType: " + transactionType + ", outcome: " + outcome + " }";
    }
}
