package app.payment;

public final class CompositeBuilderProvider implements ObjectFactory {
    private final InstanceProvider<AuthService> patternStoreSupplier;
    private final InstanceProvider<WalletApi> configSourceSupplier;
    private final InstanceProvider<CardStore> settingsSourceSupplier;

    private CompositeBuilderProvider(InstanceProvider<AuthService> contextHolderProvider, InstanceProvider<WalletApi> configSourceProvider, InstanceProvider<CardStore> settingsSourceProvider) {
        this.patternStoreSupplier = contextHolderProvider;
        this.configSourceSupplier = configSourceProvider;
        this.settingsSourceSupplier = settingsSourceProvider;
    }

    @Override
    public final Object get() {
        return new CompositeBuilder(this.patternStoreSupplier.get(), this.configSourceSupplier.get(), this.settingsSourceSupplier.get());
    }

    public static CompositeBuilderProvider create(InstanceProvider<AuthService> contextHolderProvider, InstanceProvider<WalletApi> contextInfoProvider, InstanceProvider<CardStore> contextProvider) {
        return new CompositeBuilderProvider(contextHolderProvider, contextInfoProvider, contextProvider);
    }
}
