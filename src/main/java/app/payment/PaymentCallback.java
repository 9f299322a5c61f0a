/*
 * Receives the outcome of a payment, whether success or error.
 */
package app.payment;

public interface PaymentCallback {
    void onPaymentResult(PaymentResponse2 paymentResponse);
}
