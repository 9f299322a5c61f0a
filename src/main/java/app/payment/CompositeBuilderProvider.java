/*
 * Dagger factory that builds a CompositeBuilder from an AuthService, a WalletApi and a CardStore
 * pulled from three providers; create() is the only way to get one, since the constructor is
 * private.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CompositeBuilderProvider implements Factory {
    private final Provider<AuthService> patternStoreSupplier;
    private final Provider<WalletApi> configSourceSupplier;
    private final Provider<CardStore> settingsSourceSupplier;

    private CompositeBuilderProvider(Provider<AuthService> contextHolderProvider, Provider<WalletApi> configSourceProvider, Provider<CardStore> settingsSourceProvider) {
        this.patternStoreSupplier = contextHolderProvider;
        this.configSourceSupplier = configSourceProvider;
        this.settingsSourceSupplier = settingsSourceProvider;
    }

    @Override
    public final Object get() {
        // Each call asks the providers again and returns a new CompositeBuilder, so whether
        // instances are shared depends on how those providers are scoped, not on this factory.
        return new CompositeBuilder(this.patternStoreSupplier.get(), this.configSourceSupplier.get(), this.settingsSourceSupplier.get());
    }

    /**
     * Arguments are matched by position: the first, second and third become the AuthService,
     * WalletApi and CardStore suppliers, whatever their parameter names say.
     */
    public static CompositeBuilderProvider create(Provider<AuthService> contextHolderProvider, Provider<WalletApi> contextInfoProvider, Provider<CardStore> contextProvider) {
        return new CompositeBuilderProvider(contextHolderProvider, contextInfoProvider, contextProvider);
    }
}
