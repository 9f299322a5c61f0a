/*
 * Single-loader request that treats its input as a verification id and returns AuthService.verify
 * for it from both createSingle and execute.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class StoreResultKeyTask extends ScheduledSingleLoader {
    private final AuthService store;
    @Override
    protected final Observable createSingle(Object input) {
        // Casting a non-String throws ClassCastException; a null id passes the cast unchanged to
        // verify.
        String verificationId = (String) input;
        return store.verify(verificationId);
    }

    @Override
    protected final Object execute(Object input) {
        String verificationId = (String) input;
        return store.verify(verificationId);
    }

    @Inject
    public StoreResultKeyTask(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, AuthService authService) {
        super(executorProvider, schedulerProvider);
        this.store = authService;
    }
}
