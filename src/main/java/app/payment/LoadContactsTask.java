/*
 * Callable that runs queryContacts with the stored SortOrder when called, so the contact query
 * happens at subscription.
 */
package app.payment;

import java.util.List;
import java.util.concurrent.Callable;

final class LoadContactsTask implements Callable<List<Contact2>> {
    private final ContactsDataSource source;
    private final SortOrder request;

    @Override
    public List<Contact2> call() throws Exception {
        return source.queryContacts(request);
    }

    public LoadContactsTask(ContactsDataSource source, SortOrder request) {
        this.source = source;
        this.request = request;
    }
}
