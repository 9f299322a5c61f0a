/*
 * Forwards a failed phone-number request to LoginPresenter.onPhoneNumberError with the state held
 * before the request and the number sent. For example, that state is 3 when the number came from
 * phone entry.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PhoneSendErrorConsumer implements Consumer
{
    private final LoginPresenter presenter;
    private final int previousState;
    private final String phoneNumber;

    public PhoneSendErrorConsumer(LoginPresenter paramLoginPresenter, int paramInt, String paramString)
    {
        presenter = paramLoginPresenter;
        previousState = paramInt;
        phoneNumber = paramString;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.onPhoneNumberError(presenter, previousState, phoneNumber, (Throwable)paramObject);
    }
}
