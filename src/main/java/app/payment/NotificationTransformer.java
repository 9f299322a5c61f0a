/*
 * Loader that turns a Pagination request into a TransactionsPage by delegating to
 * PinVerifier.verifyPin. The ScheduledLoader base adds scheduling and error handling when the
 * request goes through run, and fetch skips them.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class NotificationTransformer extends ScheduledLoader<TransactionsPage, Pagination> {

    @Inject
    public NotificationTransformer(ExecutorProvider executor, SchedulerProvider schedulers, MainScreenRoute navigator, PinVerifier service) {
        super(executor, schedulers, navigator);
        this.service = service;
    }

    private final PinVerifier service;

    @Override
    protected final Observable<? extends TransactionsPage> execute(Pagination request) {
        return this.service.verifyPin(request);
    }

}
