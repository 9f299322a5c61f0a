package app.payment;

import javax.inject.Inject;

public final class ProfileSubmitter extends ScheduledLoader {

    private final ApiService profileApi;

    @Inject public ProfileSubmitter(ExecutorProvider executorProvider,
                                    SchedulerProvider schedulerProvider,
                                    ResultScheduler resultScheduler,
                                    ApiService profileApi) {
        super(executorProvider, schedulerProvider, resultScheduler);
        this.profileApi = profileApi;
    }

    @Override
    protected final Object load(Object arg) {
        return profileApi.updateProfile((Profile) arg);
    }
}
