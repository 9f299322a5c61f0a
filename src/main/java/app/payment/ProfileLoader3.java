/*
 * Loader whose work is a single WalletApi.getBalance call, run through ScheduledLoader with the
 * providers it receives.
 */
package app.payment;

import javax.inject.Inject;

public final class ProfileLoader3 extends ScheduledLoader {

    private final WalletApi profileSource;

    @Inject public ProfileLoader3(ExecutorProvider executorProvider,
                                  SchedulerProvider schedulerProvider,
                                  ResultScheduler resultScheduler,
                                  WalletApi profileSource) {
        super(executorProvider, schedulerProvider, resultScheduler);
        this.profileSource = profileSource;
    }

    @Override
    protected final Object execute(Object arg) {
        // The argument is ignored; the result of getBalance is returned unchanged.
        return profileSource.getBalance();
    }
}
