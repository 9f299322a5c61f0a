package app.payment;

import io.reactivex.Completable;

/**
 * Base of the submitters whose execute yields a Completable. createSingle subscribes it on the
 * executor and delivers its outcome on the main scheduler.
 */
public abstract class ScheduledSubmitter {
    private final io.reactivex.CompletableTransformer transformer;

    public ScheduledSubmitter(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        transformer = new RequestTransformer(executorProvider, schedulerProvider);
    }

    protected abstract Object execute(Object input);

    public final Completable createSingle(Object input) {
        return ((Completable) execute(input)).compose(transformer);
    }
}
