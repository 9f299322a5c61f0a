package app.payment;

import io.reactivex.functions.Action;

/**
 * Success callback for sending a phone number; holds the number the code was sent to.
 */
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
        LoginPresenter.onPhoneNumberSent(presenter, phoneNumber);
    }
}
