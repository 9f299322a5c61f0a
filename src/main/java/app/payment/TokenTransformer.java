/*
 * Loader that resolves a string through CardStore.getCardNumber. It gets scheduling and error
 * handling from ScheduledLoader when started through run, and fetch returns the raw lookup.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class TokenTransformer extends ScheduledLoader<String, String> {

    @Inject
    public TokenTransformer(ExecutorProvider executorProvider, SchedulerProvider schedulers, MainScreenRoute navigator, CardStore tokenStore) {
        super(executorProvider, schedulers, navigator);
        this.tokenStore = tokenStore;
    }

    /**
     * This field is set once by the injected constructor and read only in execute.
     */
    private final CardStore tokenStore;

    @Override
    protected final Observable<? extends String> execute(String token) {
        return this.tokenStore.getCardNumber(token);
    }

}
