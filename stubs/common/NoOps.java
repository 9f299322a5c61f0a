package common;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Stands for RxJava 2's io.reactivex.internal.functions.Functions (its no-op action and consumer) under the name the
 * code imports.
 */
public class NoOps {
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;

    public static <T> Consumer<T> emptyConsumer() {
        return Functions.emptyConsumer();
    }
}
