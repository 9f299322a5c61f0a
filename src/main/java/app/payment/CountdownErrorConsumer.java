/*
 * An Rx Consumer that passes a countdown stream's error to LoginPresenter.onCountdownError. The
 * cast holds because Rx error callbacks receive Throwables.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class CountdownErrorConsumer implements Consumer
{
    private final LoginPresenter presenter;

    public CountdownErrorConsumer(LoginPresenter paramLoginPresenter)
    {
        presenter = paramLoginPresenter;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.onCountdownError(presenter, (Throwable)paramObject);
    }
}
