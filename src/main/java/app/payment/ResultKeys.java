/*
 * Key names for storing and reading result values: a top-level result key plus nested groups for
 * timing, host response and utran values.
 */
package app.payment;

public final class ResultKeys {
    /**
     * The fields here and in the nested classes are static but not final, so any code can reassign
     * them.
     */
    public static String RESULT_KEY = "result";

    /**
     * Each static block runs when its nested class is first used, and only then are its keys set.
     */
    public static final class TimingKeys {
        public static String ACTIVATION_ID_KEY;
        public static String WAIT_TIME_KEY;

        static {
            WAIT_TIME_KEY = "wait_time";
            ACTIVATION_ID_KEY = "activation_id";
        }
    }

    public static final class ResponseKeys {
        public static String HOST_RESPONSE_KEY;
        public static String HOST_RESPONSE_SIGN_KEY;
        public static String MESSAGE_KEY;
        public static String STATUS_CODE_KEY;

        static {
            STATUS_CODE_KEY = "status_code";
            MESSAGE_KEY = "message";
            HOST_RESPONSE_KEY = "host_response";
            HOST_RESPONSE_SIGN_KEY = "host_response_sign";
        }
    }

    public static final class UtranKeys {
        public static String UTRAN_KEY;

        static {
            UTRAN_KEY = "utran";
        }
    }
}
