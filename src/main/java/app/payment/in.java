package app.payment;

public interface in<U, D> extends io.reactivex.ObservableTransformer<U, D> {
}
