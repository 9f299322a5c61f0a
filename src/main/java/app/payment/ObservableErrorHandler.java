/*
 * Maps each error from a CachedObservable into a failing Flowable. A RetrofitException whose
 * response carries the header Force-Update with the exact value True first runs the route's
 * openMainScreen and only then emits the error.
 */
package app.payment;

import ir.braralin.core.data.network.base.RetrofitException;
import io.reactivex.Flowable;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import okhttp3.Headers;
import retrofit2.Response;

final class ObservableErrorHandler implements Function {
    private final CachedObservable request;

    @Override
    public final Object apply(Object object) {
        RequestProcessor processor = request;
        Throwable error = (Throwable) object;
        if (error instanceof RetrofitException) {
            Response<?> response = ((RetrofitException) error).response;
            Headers headers;
            boolean forceUpdate;
            // A missing response skips the header check. headers.get returns null when the header
            // is absent, which gives false.
            if (response != null && (headers = response.raw().headers()) != null) {
                // The value comparison is case-sensitive: "True" forces the update, while "true"
                // or "1" leads to a plain Flowable.error.
                forceUpdate = "True".equals(headers.get("Force-Update"));
            } else {
                forceUpdate = false;
            }
            // The server demands an update: open the main screen, then emit the error
            if (forceUpdate) {
                // If openMainScreen itself fails, andThen emits that failure instead of the
                // original error.
                Completable completion = processor.options.openMainScreen();
                Flowable next = Flowable.error(error);
                return completion.andThen(next);
            }
        }
        return Flowable.error(error);
    }

    public ObservableErrorHandler(CachedObservable cachedObservable) {
        request = cachedObservable;
    }
}
