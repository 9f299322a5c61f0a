/*
 * Defers a write until it runs as an RxJava Action. It then passes the captured list to the DAO's
 * updateAll, which updates the rows matched by phoneNumber inside one transaction.
 */
package app.payment;

import java.util.List;

import io.reactivex.functions.Action;

final class UpdateContactsTask implements Action {
    private final ContactRepository repository;
    private final List contacts;

    @Override
    public final void run() {
        ContactRepository repository = this.repository;
        List contacts = this.contacts;
        repository.dao.updateAll(contacts);
    }

    public UpdateContactsTask(ContactRepository repository, List contacts) {
        this.repository = repository;
        this.contacts = contacts;
    }
}
