/*
 * Forwards a failed wallet-status check to LoginPresenter.onWalletStatusError with the state held
 * before the check, which is 7 on both shown paths into checkWalletStatus.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class WalletStepErrorConsumer implements Consumer
{
    private final LoginPresenter presenter;
    private final int previousState;

    public WalletStepErrorConsumer(LoginPresenter paramLoginPresenter, int paramInt)
    {
        presenter = paramLoginPresenter;
        previousState = paramInt;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.onWalletStatusError(presenter, previousState, (Throwable)paramObject);
    }
}
