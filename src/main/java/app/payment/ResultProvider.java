/*
 * Cached observable request whose execute ignores its input and returns whatever the injected
 * CardStore gives for getCards.
 */
package app.payment;

import javax.inject.Inject;

public final class ResultProvider extends CachedObservable {
    private final CardStore provider;

    @Override
    protected final Object execute(Object input) {
        return provider.getCards();
    }

    @Inject
    public ResultProvider(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, ResultScheduler resultScheduler, CardStore cardStore) {
        // The three scheduling dependencies go to the base class.
        super(executorProvider, schedulerProvider, resultScheduler);
        this.provider = cardStore;
    }
}
