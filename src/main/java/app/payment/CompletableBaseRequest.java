package app.payment;

import io.reactivex.Completable;

public abstract class CompletableBaseRequest<Q> extends BaseRequest2<Completable, Q> {
    private final io.reactivex.CompletableTransformer transformer;
    
    public CompletableBaseRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        super(executorProvider, schedulerProvider);
        transformer = new RequestTransformer(executorProvider, schedulerProvider);
    }
    
    /**
     * build runs synchronously on the calling thread. Only subscription to its result moves to the
     * executor, and the outcome is delivered on the main scheduler.
     */
    public final Completable transform(Q input) {
        Completable result = build(input);
        return result.compose(transformer);
    }
}
