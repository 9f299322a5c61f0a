/*
 * Completable request that passes the given string to LockApi.clearLock, with execution handled by
 * the CompletableRequest base and all dependencies supplied by injection.
 */
package app.payment;

import io.reactivex.Completable;
import javax.inject.Inject;

public final class PhoneLookupTransformer extends CompletableRequest<String> {

    @Inject
    public PhoneLookupTransformer(ExecutorProvider executor, SchedulerProvider schedulers, MainScreenRoute navigator, LockApi service) {
        super(executor, schedulers, navigator);
        this.service = service;
    }

    private final LockApi service;

    @Override
    protected final Completable execute(String obj) {
        return this.service.clearLock(obj);
    }

}
