package app.payment;

import ir.braralin.core.data.network.base.RetrofitException;
import okhttp3.Headers;
import retrofit2.Response;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps errors from a ScheduledLoader into failing Observables. When a RetrofitException's response
 * carries Force-Update with the value True, the route's openMainScreen runs first and the error
 * follows.
 */
public final class SingleErrorHandler implements Function {
    private final ScheduledLoader request;

    @Override
    public final Object apply(Object object) {
        RequestProcessor processor = request;
        Throwable error = (Throwable) object;
        if (error instanceof RetrofitException) {
            Response<?> response = ((RetrofitException) error).response;
            Headers headers;
            boolean forceUpdate;
            // A null response, or null headers, counts as no forced update. okhttp matches the
            // header name case-insensitively.
            if (response != null && (headers = response.raw().headers()) != null) {
                // Example: a value of True triggers the main screen; True with trailing space, or
                // TRUE, does not, because the comparison is exact.
                forceUpdate = "True".equals(headers.get("Force-Update"));
            } else {
                forceUpdate = false;
            }
            // The server demands an update: open the main screen before failing
            if (forceUpdate) {
                // The error is emitted only after openMainScreen completes. If openMainScreen
                // fails, its own error replaces the original one.
                return processor.options.openMainScreen().andThen(Observable.error(error));
            }
        }
        return Observable.error(error);
    }

    public SingleErrorHandler(ScheduledLoader baseTransformer) {
        request = baseTransformer;
    }
}
