/*
 * Declares reactive reads of card information, for the account or by query.
 */
package app.payment;

import io.reactivex.Observable;

public interface AccountProvider {

    Observable<CardsInfo> getAccount();

    Observable<CardsInfo> findAccount(String query);

}
