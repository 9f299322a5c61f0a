/*
 * Casts each value to List so that flattenAsFlowable can iterate it. The class holds no state, so
 * the single INSTANCE is shared.
 */
package app.payment;

import java.util.List;
import io.reactivex.functions.Function;

final class ToListFunction implements Function {
    public static final ToListFunction INSTANCE = new ToListFunction();

    @Override
    public final Object apply(Object value) {
        List list = (List) value;
        return list;
    }

    public ToListFunction() {
    }
}
