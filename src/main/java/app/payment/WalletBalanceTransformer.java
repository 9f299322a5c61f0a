/*
 * Loader that reads the account's CardsInfo through AccountReader.getAccount. When started through
 * run, it gets scheduling and error handling from ScheduledLoader, while fetch returns the read
 * without them.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class WalletBalanceTransformer extends ScheduledLoader<CardsInfo, Boolean> {

    @Inject
    public WalletBalanceTransformer(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute navigator, AccountReader cardStore) {
        super(executorProvider, schedulerProvider, navigator);
        this.source = cardStore;
    }

    private final AccountReader source;

    @Override
    protected final Observable<? extends CardsInfo> execute(Boolean showCards) {
        return this.source.getAccount();
    }

}
