/*
 * Forwards a failed activation-code request to LoginPresenter.onActivationCodeError, together with
 * the phone number and the state saved before the request, so that a Retrofit error can return the
 * user to that screen.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class ActivationErrorConsumer implements Consumer
{
    private final LoginPresenter presenter;
    private final String phoneNumber;
    private final int previousState;

    public ActivationErrorConsumer(LoginPresenter paramLoginPresenter, String paramString, int paramInt)
    {
        presenter = paramLoginPresenter;
        phoneNumber = paramString;
        previousState = paramInt;
    }

    @Override
    public final void accept(Object paramObject)
    {
        LoginPresenter.onActivationCodeError(presenter, phoneNumber, previousState, (Throwable)paramObject);
    }
}
