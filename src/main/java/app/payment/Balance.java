/*
 * Balance value with a numeric status, an amount and an optional message, plus an EMPTY sentinel
 * that isPresent detects.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class Balance {
    /**
     * Sentinel with balance -1, no message and status 0.
     */
    public static Balance EMPTY = new Balance(-1L, null, 0);

    /**
     * Compares by reference, so an instance with the same values built elsewhere still counts as
     * present.
     */
    public static boolean isPresent(Balance data) {
        return data != Balance.EMPTY;
    }


    /**
     * 0 for an unrecognized peer state, 1 to 3 from the mappers; SuccessfulBalanceFilter accepts
     * only 3.
     */
    @SerializedName(value = "status")
    public final int status;
    @SerializedName(value = "balance")
    public final Long balance;
    @SerializedName(value = "message")
    private final String message;

    public Balance(Long balance, String message, int status) {
        this.status = status;
        this.balance = balance;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ status: " + status + ", balance: " + balance + ", message: \"" + message + '"' + " }";
    }
}
