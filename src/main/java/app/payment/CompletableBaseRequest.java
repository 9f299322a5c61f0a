package app.payment;

public abstract class CompletableBaseRequest<Q> extends BaseRequest2<Result, Q> {
    private final PairTransformer transformer;
    
    public CompletableBaseRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        super(executorProvider, schedulerProvider);
        transformer = new RequestTransformer(executorProvider, schedulerProvider);
    }
    
    /**
     * build runs synchronously on the calling thread. Only subscription to its Result moves to the
     * executor, and the outcome is delivered on the main scheduler.
     */
    public final Result transform(Q input) {
        Result result = build(input);
        return Result.wrap(Preconditions.requireNonNull(transformer, "transformer is null").transform(result));
    }
}
