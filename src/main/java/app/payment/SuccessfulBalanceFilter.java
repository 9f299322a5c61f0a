/*
 * RxJava Function that maps a Balance to Boolean true only when it is present and has status 3.
 */
package app.payment;

import io.reactivex.functions.Function;

final class SuccessfulBalanceFilter implements Function {
    public static final SuccessfulBalanceFilter INSTANCE = new SuccessfulBalanceFilter();

    @Override public final Object apply(Object obj) {
        final Balance balance = (Balance) obj;
        // EMPTY has status 0, so it is rejected either way; status 3 gives true, while 1, 2 or 0
        // give false.
        return Balance.isPresent(balance) && balance.status == 3;
    }

    public SuccessfulBalanceFilter() {
    }
}
