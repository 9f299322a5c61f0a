/*
 * Builds one Completable that resets the auth state, logs out of the wallet and clears stored
 * cards, combining operations supplied by the injected AuthService, WalletApi and CardStore.
 */
package app.payment;

import io.reactivex.Completable;
import javax.inject.Inject;

public final class CompositeBuilder implements CompletableFactory {
    private final AuthService patternStore;
    private final WalletApi configSource;
    private final CardStore settingsSource;

    @Inject
    public CompositeBuilder(AuthService authService, WalletApi walletApi, CardStore cardStore) {
        this.patternStore = authService;
        this.configSource = walletApi;
        this.settingsSource = cardStore;
    }

    @Override
    public final Completable create() {
        AuthService authService = patternStore;
        Completable reset = authService.reset();
        WalletApi walletApi = configSource;
        Completable logout = walletApi.logout();
        CardStore cardStore = settingsSource;
        Completable clearCards = cardStore.clearCards();
        // mergeArray subscribes to all three at once, so they run in no fixed order; it completes
        // after all three complete and fails on the first error.
        return Completable.mergeArray(reset, logout, clearCards);
    }
}
