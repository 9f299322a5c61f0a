/*
 * Maps a ContactInfo list to a Completable that runs UpdateContactsTask for it.
 */
package app.payment;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ListUpdateMapper implements Function {

    private final ContactRepository store;

    @Override
    public final Object apply(Object x0) {
        ContactRepository store = this.store;
        List<ContactInfo> it = (List<ContactInfo>) x0;
        // An empty list gives an immediately complete Completable, so UpdateContactsTask is never
        // built or run for zero items.
        boolean flag = it.size() > 0;
        return flag ?
                Completable.fromAction(new UpdateContactsTask(store, it)) :
                Completable.complete();
    }

    public ListUpdateMapper(ContactRepository store) {
        this.store = store;
    }
}
