/*
 * Hands the wallet-status result, which must be a Boolean, to
 * LoginPresenter.onWalletStatusChecked; true leads to state 9 and false to wallet registration.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterBooleanConsumer implements Consumer
{
    private final LoginPresenter presenter;

    public PresenterBooleanConsumer(LoginPresenter paramLoginPresenter)
    {
        presenter = paramLoginPresenter;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.onWalletStatusChecked(presenter, (Boolean)paramObject);
    }
}
