package app.payment;

import java.util.List;

public interface BankCardStore {

    Result saveCard(Contact2 card);

    /**
     * Bulk save reports a Boolean, while single save and delete-all return Result.
     */
    Observable<Boolean> saveCards(List<Contact2> card);

    Result deleteAllCards();

}
