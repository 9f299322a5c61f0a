package app.payment;

public abstract class CachedObservable<R, Q> extends RequestProcessor<Flowable<? extends R>, Q> {
    private final FlowableTransformer<? super R, ? extends R> composer;

    public CachedObservable(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.composer = new RequestApplier(executorProvider, schedulerProvider);
    }

    /**
     * Executes with a null input and applies executor and main-scheduler threading. On error it
     * checks for a forced update before the error is emitted again.
     */
    public final Flowable<? extends R> compose() {
        Flowable flowable = (Flowable) execute(null);
        return Flowable.fromPublisher(Preconditions.requireNonNull(composer, "composer is null").apply(flowable)).onErrorResumeNext(new ObservableErrorHandler(this));
    }
}
