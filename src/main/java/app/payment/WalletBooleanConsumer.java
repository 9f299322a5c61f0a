/*
 * Passes the open-wallet result, cast to Boolean, to LoginPresenter.onWalletOpened, where false
 * ends in the must-have-wallet error state.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class WalletBooleanConsumer implements Consumer
{
    private final LoginPresenter presenter;

    public WalletBooleanConsumer(LoginPresenter paramLoginPresenter)
    {
        presenter = paramLoginPresenter;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.onWalletOpened(presenter, (Boolean)paramObject);
    }
}
