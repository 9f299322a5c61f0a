/*
 * Takes a Pair of contact lists, stores the second list as updates and then reports whether either
 * list had anything in it.
 */
package app.payment;

import android.util.Pair;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class ListCheckMapper implements Function {

    private final ContactRepository store;

    @Override
    public final Object apply(Object x0) {
        ContactRepository store = this.store;
        Pair it = (Pair) x0;
        // The second list is turned back into ContactInfo with store.reverseMapper and passed to
        // ListUpdateMapper, which writes nothing for an empty list. The Boolean is emitted only
        // after the write completes. For example, lists of 0 and 2 items run 2 updates and emit
        // true, and two empty lists emit false.
        return Flowable.fromIterable((List<Contact2>) it.second)
                .map(store.reverseMapper)
                .toList()
                .flatMapCompletable(new ListUpdateMapper(store))
                .andThen(Observable.just(Boolean.valueOf(
                        ((List<Contact2>) it.first).size() != 0 ||
                                ((List<Contact2>) it.second).size() != 0
                )));
    }

    public ListCheckMapper(ContactRepository store) {
        this.store = store;
    }
}
