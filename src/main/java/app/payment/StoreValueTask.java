/*
 * Single-loader request that ignores its input and returns AuthService.isReady from both
 * createSingle and execute.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class StoreValueTask extends ScheduledSingleLoader {
    private final AuthService store;
    @Override
    public final Observable createSingle(Object input) {
        return store.isReady();
    }

    @Override
    protected final Object execute(Object input) {
        return store.isReady();
    }

    @Inject
    public StoreValueTask(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, AuthService authService) {
        super(executorProvider, schedulerProvider);
        this.store = authService;
    }
}
