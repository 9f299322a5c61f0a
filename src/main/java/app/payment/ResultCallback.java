package app.payment;

import io.reactivex.functions.Consumer;

/**
 * A consumer whose implementers receive each value in onResult.
 */
public interface ResultCallback extends Consumer<Object> {

    void onResult(Object value);

    @Override
    default void accept(Object value) {
        onResult(value);
    }
}
