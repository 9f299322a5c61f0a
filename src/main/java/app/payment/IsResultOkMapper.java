/*
 * Maps an ActivityResult to a Boolean holding the result of its isOk check. PaymentFlow reuses the
 * shared INSTANCE in its map calls.
 */
package app.payment;

import com.mohamadamin.rxactivityresults.ActivityResult;

import io.reactivex.functions.Function;

final class IsResultOkMapper implements Function {

    public static final IsResultOkMapper INSTANCE = new IsResultOkMapper();

    public IsResultOkMapper() {
    }

    @Override
    public final Object apply(Object apply) {
        return Boolean.valueOf(((ActivityResult) apply).isOk());
    }

}
