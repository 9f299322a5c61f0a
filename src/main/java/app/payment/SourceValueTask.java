/*
 * Single-loader request that returns the LockStatusSource's enabled-state stream from both
 * createSingle and execute, ignoring the input in each.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class SourceValueTask extends ScheduledSingleLoader {
    private final LockStatusSource source;
    @Override
    protected final Observable createSingle(Object input) {
        // Both paths call observeEnabled directly, with no caching held in this class.
        return source.observeEnabled();
    }

    @Override
    protected final Object execute(Object input) {
        return source.observeEnabled();
    }

    @Inject
    public SourceValueTask(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, LockStatusSource lockStatusSource) {
        super(executorProvider, schedulerProvider);
        this.source = lockStatusSource;
    }
}
