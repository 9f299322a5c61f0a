package app.payment;

import ir.braralin.core.data.network.base.RetrofitException;

/**
 * Error mapper for flowable requests. It always ends with the original error, after opening the
 * main screen when the server forces an update.
 */
final class ObservableErrorHandler implements Mapper2 {
    private final CachedObservable request;

    @Override
    public final Object apply(Object object) {
        RequestProcessor processor = request;
        Throwable error = (Throwable) object;
        if (error instanceof RetrofitException) {
            ApiResponse response = ((RetrofitException) error).response;
            HeaderList headers;
            boolean forceUpdate;
            // A missing response or header list counts as no forced update. Only the exact value
            // "True" triggers one, so other casings do not.
            if (response != null && (headers = response.raw.headers) != null) {
                forceUpdate = "True".equals(HeaderList.get(headers.entries, "Force-Update"));
            } else {
                forceUpdate = false;
            }
            // The server demands an update: open the main screen, then emit the error
            if (forceUpdate) {
                Result completion = processor.route.open();
                Flowable next = Flowable.error(error);
                Preconditions.requireNonNull(next, "next is null");
                Flowable source;
                // The route's completion is turned into a Flowable, using its own conversion when
                // it offers one.
                if (completion instanceof FlowableConvertible) {
                    source = ((FlowableConvertible) completion).toFlowable();
                } else {
                    FlowableFromResult converted = new FlowableFromResult<>(completion);
                    Mapper2 hook = Plugins.onFlowableAssembly;
                    // When the assembly hook is set, it may replace the converted flowable.
                    source = hook != null ? (Flowable) Plugins.apply(hook, converted) : converted;
                }
                // The error flowable follows the route completion, so the main screen is opened
                // before the error reaches subscribers.
                DelayedFlowable delayed = new DelayedFlowable<>(next, source);
                Mapper2 hook = Plugins.onFlowableAssembly;
                if (hook != null) {
                    return (Flowable) Plugins.apply(hook, delayed);
                }
                return delayed;
            }
        }
        return Flowable.error(error);
    }

    public ObservableErrorHandler(CachedObservable cachedObservable) {
        request = cachedObservable;
    }
}
