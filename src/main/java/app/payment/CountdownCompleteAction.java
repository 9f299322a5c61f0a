/*
 * An Rx Action that, when the countdown stream completes, tells LoginPresenter through its static
 * onCountdownFinished.
 */
package app.payment;

import io.reactivex.functions.Action;

final class CountdownCompleteAction implements Action
{
    private final LoginPresenter presenter;

    public CountdownCompleteAction(LoginPresenter paramLoginPresenter)
    {
        presenter = paramLoginPresenter;
    }

    @Override
    public final void run()
    {
        LoginPresenter.onCountdownFinished(presenter);
    }
}
