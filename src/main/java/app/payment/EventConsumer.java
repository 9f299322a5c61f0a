/*
 * Consumer that adds each received Disposable to a shared CompositeDisposable, so those
 * subscriptions can be cleared together.
 */
package app.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class EventConsumer implements Consumer {

    private final CompositeDisposable subscriber;

    public EventConsumer(CompositeDisposable confirmDialog) {
        this.subscriber = confirmDialog;
    }

    /**
     * Each item goes to the CompositeDisposable. A non-PaymentResponse item throws ClassCastException.
     */
    @Override
    public final void accept(Object paymentResponse) {
        // Because of this cast, every item must be a Disposable; anything else fails here with
        // ClassCastException.
        this.subscriber.add((Disposable) paymentResponse);
    }
}
