package app.payment;

public interface AsyncValueTransformer<U, D> extends io.reactivex.ObservableTransformer<U, D> {
}
