package app.payment;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Flowable;
import io.reactivex.Completable;

/**
 * A repository for managing and querying bank card data.
 */
public interface CardStore {

    /**
     * getCards returns a Flowable, unlike the Observable lookups below.
     */
    Flowable<List<Contact2>> getCards();

    Observable<Contact2> findCard(String query, boolean random);

    Completable clearCards();

    Observable<String> getCardNumber(String query);

}
