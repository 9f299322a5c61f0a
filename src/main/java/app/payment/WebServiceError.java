/*
 * Groups a numeric code, a message and a web-service call exception.
 */
package app.payment;

import com.persianswitch.sdk.base.webservice.exception.WSCallException;

public final class WebServiceError {
    int code;
    String message;
    WSCallException cause;
}
