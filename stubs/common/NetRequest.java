package common;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stands for OkHttp's okhttp3.Request as NetworkBaseModule reaches it: a Request.Builder whose
 * headers and url are read as fields, package-private in OkHttp. build() hands the request, with
 * the collected headers added after its own, on to the real okhttp3.Request.Builder.
 */
public class NetRequest {
    public static class Builder {
        public final HeaderList.Builder headers = new HeaderList.Builder();
        public final HttpUrl url;
        private final Request request;

        public Builder(Request request) {
            this.request = request;
            this.url = request.url();
        }

        public Request build() {
            Request.Builder builder = request.newBuilder();
            for (int i = 0; i < headers.namesAndValues.size(); i += 2) {
                builder.addHeader(headers.namesAndValues.get(i), headers.namesAndValues.get(i + 1));
            }
            return builder.build();
        }
    }
}
