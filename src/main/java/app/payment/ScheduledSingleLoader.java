package app.payment;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Base of the loaders whose createSingle yields an Observable. load returns that stream as it is;
 * callers compose it with transformer, which subscribes on the executor and delivers on the main
 * scheduler.
 */
public abstract class ScheduledSingleLoader {
    public final ObservableTransformer<Object, Object> transformer;

    public ScheduledSingleLoader(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        transformer = new SingleTransformer(executorProvider, schedulerProvider);
    }

    protected abstract Object execute(Object input);

    protected abstract Observable<Object> createSingle(Object input);

    public final Observable<Object> load(Object input) {
        return createSingle(input);
    }
}
