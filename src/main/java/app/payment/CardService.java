/*
 * Declares reactive card queries: lookups by number or search text, a string per card, a sorted
 * list, and conversion to ContactDetails.
 */
package app.payment;

import java.util.List;
import io.reactivex.Observable;

public interface CardService {

    Observable<Contact2> findCard(String number);

    Observable<String> getIban(String card);

    Observable<Contact2> findByNumber(String search);

    Observable<List<Contact2>> searchCards(SortOrder order);

    Observable<List<ContactDetails>> toDtoList(List<Contact2> events);

}
