package app.payment;

public interface StreamTransformer<U, D> extends io.reactivex.FlowableTransformer<U, D> {
}
