package app.payment;

import java.util.ArrayList;

/**
 * Loads contacts for the given sort order, keeps those passing NonEmptyPredicate, and joins them
 * with the pending items. The contacts come first and the pending items second.
 */
final class ItemMerger implements iD {
    private final DebtRepository repository;

    public ItemMerger(DebtRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        DebtRepository debtRepository = this.repository;
        SortOrder order = (SortOrder) obj;
        ih at = debtRepository.contactSource.load(order);
        NonEmptyPredicate filter = NonEmptyPredicate.INSTANCE;
        // The predicate is checked before the filter wrapper is built, so a missing predicate
        // fails here with this message.
        iM.ˎ(filter, "predicate is null");
        jM filtered = new jM<>(at, filter);
        iD filterHook = lq.ͺ;
        hX maybe;
        // With no hook set in lq, the filtered source is used unchanged.
        if (filterHook != null) {
            maybe = (hX) lq.ˊ(filterHook, filtered);
        } else {
            maybe = filtered;
        }
        ia first;
        if (maybe instanceof iT) {
            first = ((iT) maybe).v_();
        } else {
            jO converted = new jO<>(maybe);
            iD convertHook = lq.ˊॱ;
            first = convertHook != null ? (ia) lq.ˊ(convertHook, converted) : converted;
        }
        ia pending = debtRepository.hasPending().ॱ(new PendingLoader(debtRepository, order));
        iM.ˎ(pending, "other is null");
        iM.ˎ(first, "source1 is null");
        iM.ˎ(pending, "source2 is null");
        hZ[] sources;
        // The array order sets the source order: filtered contacts first, pending items second.
        iM.ˎ(sources = new hZ[]{first, pending}, "items is null");
        ia combined = new jZ<>(sources);
        iD combineHook = lq.ˊॱ;
        ia concatenated = (combineHook != null ? (ia) lq.ˊ(combineHook, combined) : combined).ˏ(iO.ˊ(), 2, hV.ˊ());
        // An empty ArrayList is the second value paired with the joined sources in the result.
        ia fallback = ia.ˊ(new ArrayList());
        iM.ˎ(fallback, "other is null");
        kp result = new kp<>(concatenated, fallback);
        iD resultHook = lq.ˊॱ;
        if (resultHook != null) {
            return (ia) lq.ˊ(resultHook, result);
        }
        return result;
    }
}
