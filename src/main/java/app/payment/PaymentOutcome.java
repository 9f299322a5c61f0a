/*
 * Payment result as read by Gson: tip, rrn, state, method, total amount and state error; only
 * state is public.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentOutcome {
    /**
     * Built by the private constructor, so every field is null.
     */
    public static final PaymentOutcome EMPTY = new PaymentOutcome();


    /**
     * Final and initialized to null; in deserialized instances Gson sets the value by reflection.
     */
    @SerializedName(value = "tip")
    private final Long tip = null;
    @SerializedName(value = "rrn")
    private final String rrn = null;
    @SerializedName(value = "state")
    public final String state = null;
    @SerializedName(value = "method")
    private final String method = null;
    @SerializedName(value = "total_amount")
    private final Long totalAmount = null;
    @SerializedName(value = "state_error")
    private final String stateError = null;

    /**
     * Private, so instances come only from EMPTY or deserialization.
     */
    private PaymentOutcome() {
    }


    @Override
    public String toString() {
        return "" + tip + "" + rrn + '"' + ", state: \"" + state + '"' + ", method: \"" + method + '"' + ", totalAmount: " + totalAmount + ", stateError: \"" + stateError + '"' + " }";
    }
}
