package app.payment;

/**
 * Wallet operations: reads return Observables, while deletes, logout and cache clearing return
 * Result.
 */
public interface WalletApi {

    Observable<InviteInfo> getProfile();

    Observable<Profile> getSettings();

    Observable<Balance> updateProfile(Profile profile);

    Result logout();

    Observable<Balance> getBalance();

    Result deleteCard(String number);

    Observable<Merchant> getCard(String number);

    Observable<String> getToken();

    Result clearCache();

}
