package app.payment;

import common.NoOps;

/**
 * The small callbacks that screens hand to ResultCallbackAdapter, and the no-op Rx handlers.
 */
public final class Callbacks extends NoOps {

    public interface Action {
        void run();
    }

    public interface Success<T> {
        void onSuccess(T value);
    }
}
