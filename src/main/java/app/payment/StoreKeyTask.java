/*
 * Submitter request that casts its input to a String and passes it to AuthService.register,
 * returning that call's result.
 */
package app.payment;

import javax.inject.Inject;

public final class StoreKeyTask extends ScheduledSubmitter {
    private final AuthService store;
    @Override
    protected final Object execute(Object input) {
        // A non-String input fails here with ClassCastException; null passes the cast.
        String str = (String) input;
        return store.register(str);
    }

    @Inject
    public StoreKeyTask(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, AuthService authService) {
        super(executorProvider, schedulerProvider);
        this.store = authService;
    }
}
