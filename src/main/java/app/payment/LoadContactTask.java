/*
 * Callable that runs findContact on the given source when called. The field named lookupKey holds
 * the number passed in from findByNumber.
 */
package app.payment;

import java.util.concurrent.Callable;

final class LoadContactTask implements Callable<ContactsDataSource.ContactRecord> {
    private final ContactsDataSource source;
    private final String lookupKey;

    @Override
    public ContactsDataSource.ContactRecord call() throws Exception {
        // Throws nothing in practice, because findContact absorbs its own query failures and
        // returns a record.
        return source.findContact(lookupKey);
    }

    public LoadContactTask(ContactsDataSource source, String lookupKey) {
        this.source = source;
        this.lookupKey = lookupKey;
    }
}
