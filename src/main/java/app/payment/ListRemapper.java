/*
 * Takes a Pair, inserts its first list and then passes the same Pair on downstream.
 */
package app.payment;

import android.util.Pair;
import io.reactivex.Observable;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class ListRemapper implements Function {

    private final ContactRepository store;

    @Override
    public final Object apply(Object x0) {
        ContactRepository store = this.store;
        Pair it = (Pair) x0;
        // Items in first go through store.reverseMapper into a list that NonEmptyListMapper
        // inserts, which is skipped when the list is empty. Only after that Completable finishes
        // is the untouched Pair re-emitted, so the next step still sees both lists.
        return Flowable.fromIterable((Iterable) it.first)
                .map(new DelegatingMapper(store.reverseMapper))
                .toList()
                .flatMapCompletable(new NonEmptyListMapper(store))
                .andThen(Observable.just(it));
    }

    public ListRemapper(ContactRepository store) {
        this.store = store;
    }
}
