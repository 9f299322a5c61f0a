/*
 * Maps each incoming ContactInfo to a Completable that writes it with CacheWriteAction. Nothing is
 * inserted until that Completable is subscribed, and a failing insert arrives as its error.
 */
package app.payment;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class CacheWriteMapper implements Function {

    private final ContactRepository store;

    @Override
    public final Object apply(Object x0) {
        ContactRepository store = this.store;
        ContactInfo entry = (ContactInfo) x0;
        return Completable.fromAction(new CacheWriteAction(store, entry));
    }

    public CacheWriteMapper(ContactRepository store) {
        this.store = store;
    }
}
