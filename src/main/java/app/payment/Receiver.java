package app.payment;

import io.reactivex.functions.Consumer;

public interface Receiver<T> extends Consumer<T> {
}
