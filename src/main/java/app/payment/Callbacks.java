package app.payment;

import io.reactivex.functions.Consumer;

/**
 * The small callbacks that screens hand to ResultCallbackAdapter, and the no-op Rx handlers.
 */
public final class Callbacks {

    public static final io.reactivex.functions.Action EMPTY_ACTION = () -> {};

    public static <T> Consumer<T> emptyConsumer() {
        return value -> {};
    }

    public interface Action {
        void run();
    }

    public interface Success<T> {
        void onSuccess(T value);
    }
}
