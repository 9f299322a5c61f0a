/*
 * Declares reactive reads of balance, settings, profile, token, transactions and a card by number,
 * plus a settings update.
 */
package app.payment;

import io.reactivex.Observable;

public interface UserApi2 {

    Observable<Balance> getBalance();

    Observable<Balance> updateSettings(Profile profile);

    Observable<Profile> getSettings();

    Observable<InviteInfo> getProfile();

    Observable<String> getToken();

    Observable<AppConfig> getTransactions();

    Observable<Merchant> getCard(String number);

}
