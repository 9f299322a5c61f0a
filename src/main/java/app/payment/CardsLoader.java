/*
 * Loader that reduces each Balance from WalletApi.getBalance to a Boolean through
 * SuccessfulBalanceFilter.
 */
package app.payment;

import javax.inject.Inject;

public final class CardsLoader extends ScheduledLoader {

    private final WalletApi cardsSource;

    @Inject public CardsLoader(ExecutorProvider executorProvider,
                               SchedulerProvider schedulerProvider,
                               ResultScheduler resultScheduler,
                               WalletApi cardsSource) {
        super(executorProvider, schedulerProvider, resultScheduler);
        this.cardsSource = cardsSource;
    }

    @Override
    protected final Object execute(Object arg) {
        // Each emitted element must be a Balance; the result is true only for a non-EMPTY balance
        // whose status is 3, e.g. status 2 gives false.
        return cardsSource.getBalance()
                .map(SuccessfulBalanceFilter.INSTANCE);
    }
}
