package app.payment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Passes each received Disposable to LoginPresenter2.onPaymentFlowSubscribe, along with the presenter
 * given at construction.
 */
public final class PaymentFlowResponseConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowResponseConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowSubscribe(this.presenter, (Disposable) obj);
    }
}
