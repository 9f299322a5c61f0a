/*
 * Static factory with no state; it passes its seven arguments, in the same order, to the
 * LoginPresenter constructor.
 */
package app.payment;

import android.app.Activity;

public final class LoginPresenterFactory2 {

    public static LoginPresenter create(Activity activity, TransactionStore configStore, PaymentGateway gateway, CachedStringRequest sendPhoneNumber, HandlerTask sendActivationCode, NonEmptyStringLoader checkLoginStatus, CardsLoader checkWalletStatus) {
        return new LoginPresenter(activity, configStore, gateway, sendPhoneNumber, sendActivationCode, checkLoginStatus, checkWalletStatus);
    }
}
