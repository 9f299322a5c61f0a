/*
 * Completion action that passes its presenter and the phone number it was built with to
 * LoginPresenter.onPhoneNumberSent.
 */
package app.payment;

import io.reactivex.functions.Action;

final class PhoneSendSuccessConsumer implements Action
{
    private final LoginPresenter presenter;
    private final String phoneNumber;

    public PhoneSendSuccessConsumer(LoginPresenter paramLoginPresenter, String paramString)
    {
        presenter = paramLoginPresenter;
        phoneNumber = paramString;
    }

    @Override
    public final void run()
    {
        // The number was captured at construction, so it is reported even if the input field has
        // changed since.
        LoginPresenter.onPhoneNumberSent(presenter, phoneNumber);
    }
}
