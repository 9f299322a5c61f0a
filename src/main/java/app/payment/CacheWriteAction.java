/*
 * Action that inserts one ContactInfo through the repository's dao when run. Wrapped by
 * Completable.fromAction, the insert is put off until the Completable is subscribed.
 */
package app.payment;

import io.reactivex.functions.Action;

final class CacheWriteAction implements Action {

    private final ContactRepository store;
    private final ContactInfo entry;

    @Override
    public final void run() {
        ContactRepository store = this.store;
        ContactInfo entry = this.entry;
        store.dao.insert(entry);
    }

    public CacheWriteAction(ContactRepository store, ContactInfo entry) {
        this.store = store;
        this.entry = entry;
    }
}
