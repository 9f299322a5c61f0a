/*
 * Loader that passes a Profile argument to WalletApi.updateProfile, scheduled through
 * ScheduledLoader.
 */
package app.payment;

import javax.inject.Inject;

public final class ProfileSubmitter extends ScheduledLoader {

    private final WalletApi profileApi;

    @Inject public ProfileSubmitter(ExecutorProvider executorProvider,
                                    SchedulerProvider schedulerProvider,
                                    ResultScheduler resultScheduler,
                                    WalletApi profileApi) {
        super(executorProvider, schedulerProvider, resultScheduler);
        this.profileApi = profileApi;
    }

    @Override
    protected final Object execute(Object arg) {
        // The argument must be a Profile; anything else throws ClassCastException.
        return profileApi.updateProfile((Profile) arg);
    }
}
