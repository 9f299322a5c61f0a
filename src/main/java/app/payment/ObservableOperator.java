package app.payment;

public interface ObservableOperator<U, D> extends io.reactivex.ObservableTransformer<U, D> {
}
