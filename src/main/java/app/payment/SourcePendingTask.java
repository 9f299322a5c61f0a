/*
 * Request exposing the LockStatusSource's visible-state stream, as a Flowable from
 * createObservable and unconverted from execute, ignoring any input.
 */
package app.payment;

import io.reactivex.Flowable;
import javax.inject.Inject;
import io.reactivex.BackpressureStrategy;

public final class SourcePendingTask extends ObservableBaseRequest {
    private final LockStatusSource source;

    @Override
    public final Flowable createObservable() {
        // BUFFER keeps every item while downstream lags, so memory grows with unconsumed items.
        return source.observeVisible().toFlowable(BackpressureStrategy.BUFFER);
    }

    protected final Object execute(Object input) {
        return source.observeVisible();
    }

    @Inject
    public SourcePendingTask(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, LockStatusSource lockStatusSource) {
        super(executorProvider, schedulerProvider);
        this.source = lockStatusSource;
    }
}
