/*
 * Single-shot loader that reads the WalletApi token and emits whether it is non-empty; execute and
 * createSingle build the same stream.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class NonEmptyStringLoader extends ScheduledSingleLoader {

    private final WalletApi source;

    @Inject public NonEmptyStringLoader(ExecutorProvider executorProvider,
                                        SchedulerProvider schedulerProvider,
                                        WalletApi source) {
        super(executorProvider, schedulerProvider);
        this.source = source;
    }

    @Override protected final Object execute(Object arg) {
        // The empty string maps to false; any other string maps to true.
        return source.getToken()
                .map(NonEmptyStringPredicate.INSTANCE);
    }

    @Override protected final Observable createSingle(Object arg) {
        return source.getToken()
                .map(NonEmptyStringPredicate.INSTANCE);
    }
}
