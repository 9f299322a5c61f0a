/*
 * Rx consumer that casts each item to Boolean and passes it, with the owning LoginPresenter2, to
 * the static LoginPresenter2.onFlag.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlagConsumer implements Consumer {
    private final LoginPresenter2 owner;

    public PaymentFlagConsumer(final LoginPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object verifyDeviceOwner) {
        LoginPresenter2.onFlag(this.owner, (Boolean) verifyDeviceOwner);
    }
}
