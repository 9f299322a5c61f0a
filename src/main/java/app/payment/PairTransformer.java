package app.payment;

public interface PairTransformer extends io.reactivex.CompletableTransformer {
}
