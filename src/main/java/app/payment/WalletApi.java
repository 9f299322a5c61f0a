package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

/**
 * Wallet operations: reads return Observables, while deletes, logout and cache clearing return
 * Completable.
 */
public interface WalletApi {

    Observable<InviteInfo> getProfile();

    Observable<Profile> getSettings();

    Observable<Balance> updateProfile(Profile profile);

    Completable logout();

    Observable<Balance> getBalance();

    Completable deleteCard(String number);

    Observable<Merchant> getCard(String number);

    Observable<String> getToken();

    Completable clearCache();

}
