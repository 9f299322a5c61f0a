/*
 * Loader that looks up CardsInfo for a string query through AccountReader.findAccount. When
 * started through run, it gets scheduling and error handling from ScheduledLoader.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class UserLookupTransformer extends ScheduledLoader<CardsInfo, String> {

    @Inject
    public UserLookupTransformer(ExecutorProvider executor, SchedulerProvider schedulers, MainScreenRoute navigator, AccountReader lookup) {
        super(executor, schedulers, navigator);
        this.lookup = lookup;
    }

    private final AccountReader lookup;

    @Override
    protected final Observable<? extends CardsInfo> execute(String number) {
        return this.lookup.findAccount(number);
    }

}
