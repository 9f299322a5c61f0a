/*
 * A Gson body sent as amount and card_id. Both fields are boxed, so either can be null, and Gson
 * leaves null fields out by default.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class CardPayment {
    @SerializedName(value = "amount")
    public final Long amount;
    @SerializedName(value = "card_id")
    public final Integer cardId;

    public CardPayment(Long amount, Integer cardId) {
        this.amount = amount;
        this.cardId = cardId;
    }
}
