package app.payment;

import io.reactivex.Completable;

public abstract class CompletableRequest<Q> extends RequestProcessor<Completable, Q> {
    private final io.reactivex.CompletableTransformer transformer;

    public CompletableRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.transformer = new CompletableTransformer(executorProvider, schedulerProvider);
    }

    /**
     * execute runs on the calling thread. The threading and the forced-update error handling wrap
     * only the Completable it returns.
     */
    public final Completable run(Q q) {
        Completable result = (Completable) execute(q);
        return result.compose(transformer).onErrorResumeNext(new CompletableErrorHandler(this));
    }
}
