/*
 * Submitter that sends an AdAttribution through ProfileApi.saveAddress, with threading handled by
 * ScheduledSubmitter through the two providers passed to its constructor.
 */
package app.payment;

import javax.inject.Inject;

public final class AdAttributionSubmitter extends ScheduledSubmitter {

    private final ProfileApi adAttributionApi;

    @Inject public AdAttributionSubmitter(ExecutorProvider executorProvider,
                                          SchedulerProvider schedulerProvider,
                                          ProfileApi adAttributionApi) {
        super(executorProvider, schedulerProvider);
        this.adAttributionApi = adAttributionApi;
    }

    @Override
    protected final Object execute(Object arg) {
        // The untyped argument must be an AdAttribution; anything else fails here with
        // ClassCastException.
        return adAttributionApi.saveAddress((AdAttribution) arg);
    }
}
