package app.payment;

final class SamanSuccessHandler implements Consumer {

    private final PaymentFlow payment;

    public SamanSuccessHandler(PaymentFlow payment) {
        this.payment = payment;
    }

    /**
     * Logs one success event per charge and ignores the item itself.
     */
    @Override
    public final void accept(Object obj) {
        PaymentFlow.reportPaymentError("saman", true, null);
    }

}
