/*
 * Wraps a failed network call in an unchecked exception tagged with a kind. HTTP error responses
 * keep the Retrofit instance and the response so that getErrorMessage can parse the server's error
 * body. I/O and other failures keep only the cause and its message.
 */
package ir.braralin.core.data.network.base;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.payment.ApiResponse;
import com.google.gson.reflect.TypeToken;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {

    /**
     * One of the ErrorKind constants; the factory methods set http, network or unexpected.
     */
    public int errorKind;
    public Retrofit retrofit;
    public Response<?> response;
    private String body;

    public RetrofitException(String message, Throwable cause, Retrofit retrofit, Response<?> response, String body, int errorKind) {
        super(message, cause);
        this.body = body;
        this.errorKind = errorKind;
        this.retrofit = retrofit;
        this.response = response;
    }

    public static RetrofitException fromResponse(String body, Response<?> response, Retrofit retrofit) {
        // The message is the status code and reason, such as "404 Not Found".
        String message = response.raw().code() + " " + response.raw().message();
        return new RetrofitException(message, null, retrofit, response, body, ErrorKind.http);
    }

    public static RetrofitException fromIOException(IOException exception) {
        return new RetrofitException(exception.getMessage(), exception, null, null, null, ErrorKind.network);
    }

    public static RetrofitException fromThrowable(Throwable throwable) {
        return new RetrofitException(throwable.getMessage(), throwable, null, null, null, ErrorKind.unexpected);
    }

    /**
     * Parses the error body with Retrofit's converter for ApiResponse<Void> and returns its
     * message. Returns null when there is no response or no error body, as for the network and
     * unexpected kinds. A non-null response needs a non-null retrofit.
     */
    public final String getErrorMessage() throws IOException {
        if (response != null && response.errorBody() != null) {
            ApiResponse apiResponse = (ApiResponse) retrofit
                    .responseBodyConverter(TypeToken.getParameterized(ApiResponse.class, new Type[]{Void.class}).getType(), new Annotation[0]).convert(response.errorBody());
            return apiResponse.message;
        } else {
            return null;
        }
    }

    public static final class ErrorKind {
        public static final int unknown = 1;
        public static final int network = 2;
        public static final int http = 3;
        public static final int unexpected = 4;
        private static final int[] kinds = {unknown, network, http, unexpected};

        /**
         * Returns a copy, so callers cannot change the shared array.
         */
        public static int[] values() {
            return kinds.clone();
        }

        protected ErrorKind() {}
    }

}
