/*
 * Receives each item emitted to it as an RxJava Consumer and adds it to the held
 * CompositeDisposable, so every collected subscription can later be cleared or disposed together.
 */
package app.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class PaymentResultForwarder implements Consumer {

    private final CompositeDisposable service;

    public PaymentResultForwarder(CompositeDisposable service) {
        this.service = service;
    }

    @Override
    public final void accept(Object o) {
        // Items must be Disposable instances, or the cast throws ClassCastException.
        service.add((Disposable) o);
    }
}
