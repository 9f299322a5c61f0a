/*
 * Passes each countdown tick, which must be a Long, to LoginPresenter.onCountdownTick for the
 * presenter it was built with.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class CountdownConsumer implements Consumer
{
    private final LoginPresenter presenter;

    public CountdownConsumer(LoginPresenter paramLoginPresenter)
    {
        presenter = paramLoginPresenter;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.onCountdownTick(presenter, (Long)paramObject);
    }
}
