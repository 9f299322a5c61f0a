/*
 * Set as the doOnSubscribe hook on each request LoginPresenter starts; it adds each new Disposable
 * to the presenter's subscriptions through addSubscription.
 */
package app.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class PresenterNextConsumer implements Consumer
{
    private final LoginPresenter presenter;

    public PresenterNextConsumer(LoginPresenter paramLoginPresenter)
    {
        presenter = paramLoginPresenter;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.addSubscription(presenter, (Disposable)paramObject);
    }
}
