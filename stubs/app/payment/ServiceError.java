/*
 * Stand-in for the Asan Pardakht payment SDK's web-service error kinds (com.persianswitch.sdk, which no registry
 * serves): the failure types a task reports to TaskCallback.onFailure.
 */
package app.payment;

public final class ServiceError {

    public static final class Code {
        public static final int TIMEOUT = 1;
        public static final int NETWORK_ERROR = 2;
        public static final int SERVER_ERROR = 3;
    }
}
