/*
 * Rx mapping function: each android.util.Pair item goes with its LoginPresenter2 to
 * LoginPresenter2.mapPair, whose return value becomes the emitted item.
 */
package app.payment;

import android.util.Pair;
import io.reactivex.functions.Function;

final class PaymentPairMapper implements Function {
    private final LoginPresenter2 owner;

    public PaymentPairMapper(final LoginPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(final Object pair) {
        return LoginPresenter2.mapPair(this.owner, (Pair) pair);
    }
}
