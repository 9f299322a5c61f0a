package app.payment;

import io.reactivex.functions.Consumer;

public interface iz<T> extends Consumer<T> {
    void ˎ(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        ˎ(t);
    }
}
