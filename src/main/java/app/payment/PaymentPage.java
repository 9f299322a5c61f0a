/*
 * Gson model for one page of payment data, bound by JSON key. It holds a count, a timestamp read
 * as a double, and three Transaction lists for payments, pending payments, and debts and demands.
 */
package app.payment;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class PaymentPage {
	@SerializedName(value = "count")
    public int count;

    @SerializedName(value = "timestamp")
    public double timestamp;

    @SerializedName(value = "payments")
    public List<Transaction> payments;

    @SerializedName(value = "pending_payments")
    public List<Transaction> pendingPayments;

    @SerializedName(value = "debts_and_demands")
    public List<Transaction> debtsAndDemands;

    @Override
    public String toString() {
        return "{ count: " + count + ", timestamp: " + timestamp + ", payments: " + payments + ", pendingPayments: " + pendingPayments + ", debtsAndDemands: " + debtsAndDemands + " }";
    }
}
