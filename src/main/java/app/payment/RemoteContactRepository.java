/*
 * Network-backed CardService: the local lookup methods return an error Observable at once, getIban
 * sends an invite request and unwraps the reply in two steps, and toDtoList converts each contact
 * with a SummaryMapper, sends all of them as one batch through ResidContactsFunction and unwraps
 * the returned list.
 */
package app.payment;

import java.util.List;
import io.reactivex.Observable;
import javax.inject.Inject;
import io.reactivex.Flowable;

public final class RemoteContactRepository implements CardService {
    private final ContactsApi client;
    private final BaseFunction<Contact2, Contact> cache;

    @Inject
    public RemoteContactRepository(final ContactsApi client) {
        this.client = client;
        this.cache = new SummaryMapper();
    }

    @Override
    public final Observable<List<Contact2>> searchCards(final SortOrder searchOrder) {
        // The error reaches subscribers through onError rather than being thrown at the call.
        return Observable.error(new Throwable("Not available as a network request!"));
    }

    @Override
    public final Observable<Contact2> findCard(final String account) {
        return Observable.error(new Throwable("Not available as a network request!"));
    }

    @Override
    public final Observable<Contact2> findByNumber(final String number) {
        return Observable.error(new Throwable("Not available as a network request!"));
    }

    @Override
    public final Observable<String> getIban(final String contactId) {
        // Each subscription sends one request; the reply passes through the header extractor and
        // then the contact extractor to reach the string.
        return client.inviteContact(new InviteRequest(contactId))
                .map(HeaderExtractor.INSTANCE)
                .map(ContactExtractor.INSTANCE);
    }


    @Override
    public final Observable<List<ContactDetails>> toDtoList(final List<Contact2> contactList) {
        // An empty input still sends one empty batch, since toList emits its list once the source
        // completes.
        return Flowable.fromIterable(contactList)
                .map(cache)
                .toList().toObservable()
                .map(ContactListWrapper.INSTANCE)
                .flatMap(new ResidContactsFunction(client))
                .map(ResultExtractor.INSTANCE)
                .map(ItemExtractor.INSTANCE);
    }
}
