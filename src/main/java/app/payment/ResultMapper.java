/*
 * Maps a Contact2 emitted by an Rx stream. When the contact is empty and the flag is set, it
 * switches to the repository's pending check, flat-mapped through NameLookup with the key.
 * Otherwise it re-emits the contact unchanged.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ResultMapper implements Function {

    private final boolean flag;
    private final DebtRepository debtRepository;
    private final String key;

    public ResultMapper(DebtRepository debtRepository, boolean flag, String key) {
        this.debtRepository = debtRepository;
        this.flag = flag;
        this.key = key;
    }

    @Override public final Object apply(Object value) {
        final Contact2 contact2 = (Contact2) value;
        final boolean isEmpty = Contact2.isEmpty(contact2);
        if (isEmpty && flag) {
            return debtRepository.hasPending().flatMap(new NameLookup(debtRepository, key));
        } else {
            return Observable.just(contact2);
        }
    }
}
