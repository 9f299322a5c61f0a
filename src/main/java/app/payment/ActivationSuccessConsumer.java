/*
 * An Rx Action that, when its stream completes, reports the phone number it was built with to
 * LoginPresenter through the static onActivationCodeVerified.
 */
package app.payment;

import io.reactivex.functions.Action;

final class ActivationSuccessConsumer implements Action
{
    private final LoginPresenter presenter;
    private final String phoneNumber;

    public ActivationSuccessConsumer(LoginPresenter paramLoginPresenter, String paramString)
    {
        presenter = paramLoginPresenter;
        phoneNumber = paramString;
    }

    @Override
    public final void run()
    {
        LoginPresenter.onActivationCodeVerified(presenter, phoneNumber);
    }
}
