package app.payment;

import io.reactivex.Observable;

/**
 * Launches the lock, login, wallet and payment flows.
 */
public interface PaymentGateway {

    Observable<Boolean> openLock();

    /**
     * The flag reaches LoginActivity.createIntent as its capture argument.
     */
    Observable<Boolean> login(boolean newLogin);

    Observable<Boolean> openWallet();

    Observable<Charge> pay(AuthResult request);

}
