/*
 * Mapper that casts each value to an android.util.Pair and returns
 * LoginPresenter2.mapPaymentFlowPair of the held presenter and that pair.
 */
package app.payment;

import android.util.Pair;

import io.reactivex.functions.Function;

final class PaymentFlowPairMapper implements Function {
    private final LoginPresenter2 presenter;

    public PaymentFlowPairMapper(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlowPair(this.presenter, (Pair) obj);
    }
}
