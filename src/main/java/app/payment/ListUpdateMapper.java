package app.payment;

import java.util.List;

final class ListUpdateMapper implements Mapper2 {

    private final ContactRepository store;

    @Override
    public final Object apply(Object x0) {
        ContactRepository store = this.store;
        List<ContactInfo> it = (List<ContactInfo>) x0;
        // Only a non-empty list becomes an update task; an empty list gives an empty result.
        boolean flag = it.size() > 0;
        return flag ?
                Result.success(new UpdateContactsTask(store, it)) :
                Result.empty();
    }

    public ListUpdateMapper(ContactRepository store) {
        this.store = store;
    }
}
