package app.payment;

import io.reactivex.Completable;

/**
 * Write-only card operations, each returning a Completable with no data.
 */
public interface CardApi {

    Completable saveBalance(Balance balance);

    Completable clear();

    Completable deleteCard(String number);

}
