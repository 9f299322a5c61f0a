/*
 * Turns each incoming Charge into an Observable of Charge. A charge recognised by
 * Charge.isSentinel first runs the PaymentFlow's resultHandler with the token of the AuthResult
 * captured at construction. Any other charge is wrapped with Observable.just and passed on
 * unchanged. The input must be a Charge, or the cast throws.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class WalletStatusMapper implements Function
{
    private final PaymentFlow paymentFlow;
    private final AuthResult authResult;

    public WalletStatusMapper(PaymentFlow paramPaymentFlow, AuthResult paramWalletData)
    {
        paymentFlow = paramPaymentFlow;
        authResult = paramWalletData;
    }

    @Override
    public final Object apply(Object paramObject)
    {
        PaymentFlow localPaymentFlow = paymentFlow;
        AuthResult localAuthResult = authResult;
        Charge localCharge = (Charge)paramObject;
        // without a result the payment is cancelled by its token, and the sentinel goes on either way
        if (Charge.isSentinel(localCharge)) {
            return localPaymentFlow.resultHandler.run(localAuthResult.token).andThen(Observable.just(Charge.sentinel)).onErrorResumeNext(Observable.just(Charge.sentinel));
        }
        return Observable.just(localCharge);
    }
}
