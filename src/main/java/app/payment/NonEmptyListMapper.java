/*
 * Maps a ContactInfo list to a Completable that inserts it with InsertContactsTask.
 */
package app.payment;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class NonEmptyListMapper implements Function {

    private final ContactRepository store;

    @Override
    public final Object apply(Object x0) {
        ContactRepository store = this.store;
        List<ContactInfo> it = (List<ContactInfo>) x0;
        // An empty list completes at once, so no insert task is created for zero rows.
        boolean flag = it.size() > 0;
        return flag ?
                Completable.fromAction(new InsertContactsTask(store, it)) :
                Completable.complete();
    }

    public NonEmptyListMapper(ContactRepository store) {
        this.store = store;
    }
}
