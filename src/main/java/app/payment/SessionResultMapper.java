/*
 * Rx mapping function: each item, cast to AuthResult, is replaced by the result of the stored
 * PaymentGateway's pay call.
 */
package app.payment;

import io.reactivex.functions.Function;

final class SessionResultMapper implements Function {
    private final PaymentGateway session;

    public SessionResultMapper(final PaymentGateway session) {
        this.session = session;
    }

    @Override
    public final Object apply(final Object authResult) {
        return this.session.pay((app.payment.AuthResult) authResult);
    }
}
