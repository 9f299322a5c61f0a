package app.payment;

import ir.braralin.core.data.network.base.RetrofitException;

/**
 * Error mapper for completable requests. Every error is passed on as a failed Result, after
 * opening the main screen if the server forces an update.
 */
final class CompletableErrorHandler implements Mapper2 {
    private final CompletableRequest request;

    @Override
    public final Object apply(Object object) {
        RequestProcessor processor = request;
        Throwable error = (Throwable) object;
        if (error instanceof RetrofitException) {
            ApiResponse response = ((RetrofitException) error).response;
            HeaderList headers;
            boolean forceUpdate;
            // A missing response or header list counts as no forced update. Only the exact value
            // "True" triggers one, so "true" or "TRUE" do not.
            if (response != null && (headers = response.raw.headers) != null) {
                forceUpdate = "True".equals(HeaderList.get(headers.entries, "Force-Update"));
            } else {
                forceUpdate = false;
            }
            // The server demands an update: open the main screen before failing
            if (forceUpdate) {
                return processor.route.open().andThen(Result.error(error));
            }
        }
        return Result.error(error);
    }

    public CompletableErrorHandler(CompletableRequest completableRequest) {
        request = completableRequest;
    }
}
