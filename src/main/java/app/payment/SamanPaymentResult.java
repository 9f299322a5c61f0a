/*
 * Outcome of one saman card payment; SamanPaymentActivity pairs FAILURE with a null charge.
 */
package app.payment;

public final class SamanPaymentResult {

    public enum Status {
        SUCCESS, FAILURE
    }

    public final Status status;
    public final Charge payment;

    public SamanPaymentResult(Status status, Charge payment) {
        this.status = status;
        this.payment = payment;
    }
}
