package app.payment;

import java.util.List;

/**
 * Wraps a non-empty list in an insert task; an empty list gives an empty result instead.
 */
final class NonEmptyListMapper implements Mapper2 {

    private final ContactRepository store;

    @Override
    public final Object apply(Object x0) {
        ContactRepository store = this.store;
        List<ContactInfo> it = (List<ContactInfo>) x0;
        boolean flag = it.size() > 0;
        return flag ?
                Result.success(new InsertContactsTask(store, it)) :
                Result.empty();
    }

    public NonEmptyListMapper(ContactRepository store) {
        this.store = store;
    }
}
