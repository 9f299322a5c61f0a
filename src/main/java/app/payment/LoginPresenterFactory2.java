package app.payment;

import android.app.Activity;

/**
 * Builds the login presenter with its use cases, in the constructor's order.
 */
public final class LoginPresenterFactory2 {

    public static LoginPresenter create(Activity activity, TransactionStore configStore, PaymentGateway gateway, CachedStringRequest sendPhoneNumber, HandlerTask sendActivationCode, NonEmptyStringLoader checkLoginStatus, CardsLoader checkWalletStatus) {
        return new LoginPresenter(activity, configStore, gateway, sendPhoneNumber, sendActivationCode, checkLoginStatus, checkWalletStatus);
    }
}
