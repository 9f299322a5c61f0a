/*
 * Defers a write until it runs as an RxJava Action. It then hands the captured list to the DAO's
 * insertAll, which writes every element in one insert-or-replace transaction.
 */
package app.payment;

import java.util.List;

import io.reactivex.functions.Action;

final class InsertContactsTask implements Action {
    private final ContactRepository repository;
    private final List contacts;

    @Override
    public final void run() {
        ContactRepository repository = this.repository;
        List contacts = this.contacts;
        repository.dao.insertAll(contacts);
    }

    public InsertContactsTask(ContactRepository repository, List contacts) {
        this.repository = repository;
        this.contacts = contacts;
    }
}
