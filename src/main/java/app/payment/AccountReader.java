package app.payment;

import io.reactivex.Observable;

/**
 * Reads account card information.
 */
public interface AccountReader {

    /**
     * Fetches the account's card information.
     */
    Observable<CardsInfo> getAccount();

    /**
     * Fetches the card information matching the specified query.
     *
     * @param query the query to look for.
     */
    Observable<CardsInfo> findAccount(String query);

}
