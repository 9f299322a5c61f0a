package app.payment;

public final class SourceSupplier implements Provider2 {
    private final Provider<Converter> source;

    @Override
    public final Object create() {
        // Each create() call fetches the converter again and wraps it in a new ApiClient.
        final Converter converter = source.get();
        return new ApiClient(converter);
    }

    private SourceSupplier(Provider<Converter> source) {
        this.source = source;
    }

    public static SourceSupplier of(Provider<Converter> source) {
        return new SourceSupplier(source);
    }
}
