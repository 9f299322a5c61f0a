/*
 * Completable request that casts its input to a PhoneVerification, fetches it from the injected
 * KeyValueStore and drops any emitted items, keeping only completion or error.
 */
package app.payment;

import io.reactivex.Completable;
import javax.inject.Inject;

final class HandlerTask extends CompletableRequest {
    private final KeyValueStore handler;
    @Override
    protected final Object execute(Object input) {
        // Any other input type throws ClassCastException here.
        PhoneVerification verification = (PhoneVerification) input;
        Completable holder = handler.fetch(verification).ignoreElements();
        return holder;
    }

    @Inject
    HandlerTask(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, ResultScheduler resultScheduler, KeyValueStore keyValueStore) {
        super(executorProvider, schedulerProvider, resultScheduler);
        this.handler = keyValueStore;
    }
}
