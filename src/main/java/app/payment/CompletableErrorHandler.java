package app.payment;

import ir.braralin.core.data.network.base.RetrofitException;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import okhttp3.Headers;
import retrofit2.Response;

/**
 * Error mapper for completable requests. Every error is passed on as a failed Completable, after
 * opening the main screen if the server forces an update.
 */
final class CompletableErrorHandler implements Function {
    private final CompletableRequest request;

    @Override
    public final Object apply(Object object) {
        RequestProcessor processor = request;
        Throwable error = (Throwable) object;
        if (error instanceof RetrofitException) {
            Response<?> response = ((RetrofitException) error).response;
            Headers headers;
            boolean forceUpdate;
            // A missing response or header list counts as no forced update. Only the exact value
            // "True" triggers one, so "true" or "TRUE" do not.
            if (response != null && (headers = response.raw().headers()) != null) {
                forceUpdate = "True".equals(headers.get("Force-Update"));
            } else {
                forceUpdate = false;
            }
            // The server demands an update: open the main screen before failing
            if (forceUpdate) {
                return processor.options.openMainScreen().andThen(Completable.error(error));
            }
        }
        return Completable.error(error);
    }

    public CompletableErrorHandler(CompletableRequest completableRequest) {
        request = completableRequest;
    }
}
