package app.payment;

public abstract class CompletableRequest<Q> extends RequestProcessor<Result, Q> {
    private final PairTransformer transformer;

    public CompletableRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.transformer = new CompletableTransformer(executorProvider, schedulerProvider);
    }

    /**
     * execute runs on the calling thread. The threading and the forced-update error handling wrap
     * only the Result it returns.
     */
    public final Result run(Q q) {
        Result result = (Result) execute(q);
        return Result.wrap(Preconditions.requireNonNull(transformer, "transformer is null").transform(result)).onErrorResumeNext(new CompletableErrorHandler(this));
    }
}
