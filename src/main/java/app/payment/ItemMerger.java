/*
 * Turns a SortOrder into a Flowable for a DebtRepository. The cards found by the contact source
 * are filtered by NonEmptyPredicate. They are followed by whatever PendingLoader produces for each
 * value hasPending emits.
 */
package app.payment;

import java.util.ArrayList;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ItemMerger implements Function {
    private final DebtRepository repository;

    public ItemMerger(DebtRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        DebtRepository debtRepository = this.repository;
        SortOrder order = (SortOrder) obj;
        Observable at = debtRepository.contactSource.searchCards(order);
        NonEmptyPredicate filter = NonEmptyPredicate.INSTANCE;
        // BUFFER keeps every item when downstream requests lag, rather than dropping any or
        // failing.
        Flowable first = at.filter(filter).toFlowable(BackpressureStrategy.BUFFER);
        Flowable pending = debtRepository.hasPending().toFlowable(BackpressureStrategy.BUFFER).flatMap(new PendingLoader(debtRepository, order));
        // concatArrayEager subscribes to both sources at once but emits all of first's items
        // before any of pending's.
        Flowable concatenated = Flowable.concatArrayEager(first, pending);
        Flowable fallback = Flowable.just(new ArrayList());
        // If neither source emits anything, a single empty ArrayList is emitted instead, so
        // subscribers always get at least one item.
        return concatenated.switchIfEmpty(fallback);
    }
}
