/*
 * Routes a failed open-wallet request to LoginPresenter.onOpenWalletError with the state saved
 * before registration began, so that a Retrofit error can return to it.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterStateErrorConsumer implements Consumer
{
    private final LoginPresenter presenter;
    private final int previousState;

    public PresenterStateErrorConsumer(LoginPresenter paramLoginPresenter, int paramInt)
    {
        presenter = paramLoginPresenter;
        previousState = paramInt;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.onOpenWalletError(presenter, previousState, (Throwable)paramObject);
    }
}
