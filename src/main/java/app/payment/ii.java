package app.payment;

public interface ii<U, D> extends io.reactivex.FlowableTransformer<U, D> {
}
