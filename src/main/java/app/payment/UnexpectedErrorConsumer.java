/*
 * Sends a failed login-status check to LoginPresenter.onLoginStatusError, which falls back to
 * phone entry and logs the error.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class UnexpectedErrorConsumer implements Consumer
{
    private final LoginPresenter presenter;

    public UnexpectedErrorConsumer(LoginPresenter paramLoginPresenter)
    {
        presenter = paramLoginPresenter;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.onLoginStatusError(presenter, (Throwable)paramObject);
    }
}
