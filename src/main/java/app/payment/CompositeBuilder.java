package app.payment;

public final class CompositeBuilder implements CompletableFactory {
    private final AuthService patternStore;
    private final WalletApi configSource;
    private final CardStore settingsSource;

    @Injectable
    public CompositeBuilder(AuthService authService, WalletApi walletApi, CardStore cardStore) {
        this.patternStore = authService;
        this.configSource = walletApi;
        this.settingsSource = cardStore;
    }

    @Override
    public final Result create() {
        AuthService authService = patternStore;
        Result reset = authService.reset();
        WalletApi walletApi = configSource;
        Result logout = walletApi.logout();
        CardStore cardStore = settingsSource;
        Result clearCards = cardStore.clearCards();
        return Result.merge(reset, logout, clearCards);
    }
}
