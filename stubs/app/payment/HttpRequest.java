package app.payment;

import common.NetRequest;

/**
 * Stands for OkHttp's okhttp3.Request as ApiClient2 reaches it (a Request.Builder whose headers and
 * url are read as fields); the same stand-in as common.NetRequest.
 */
public class HttpRequest extends NetRequest {
}
