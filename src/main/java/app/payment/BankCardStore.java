package app.payment;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Completable;

public interface BankCardStore {

    Completable saveCard(Contact2 card);

    /**
     * Bulk save reports a Boolean, while single save and delete-all return Completable.
     */
    Observable<Boolean> saveCards(List<Contact2> card);

    Completable deleteAllCards();

}
