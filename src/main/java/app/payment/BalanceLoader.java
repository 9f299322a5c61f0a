/*
 * Loader whose work is a single WalletApi.getSettings call, run through ScheduledLoader with the
 * executor, scheduler and result scheduler it receives.
 */
package app.payment;

import javax.inject.Inject;

public final class BalanceLoader extends ScheduledLoader {

    private final WalletApi balanceSource;

    @Inject public BalanceLoader(ExecutorProvider executorProvider,
                                 SchedulerProvider schedulerProvider,
                                 ResultScheduler resultScheduler,
                                 WalletApi balanceSource) {
        super(executorProvider, schedulerProvider, resultScheduler);
        this.balanceSource = balanceSource;
    }

    @Override
    protected final Object execute(Object arg) {
        // The argument is ignored; the result of getSettings is returned unchanged.
        return balanceSource.getSettings();
    }
}
