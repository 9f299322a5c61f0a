/*
 * Converts a numeric payment status code to its string name; PaymentStatusParser performs the
 * reverse mapping.
 */
package app.payment;

public final class PaymentStatusFormatter extends BaseFunction<Integer, String> {

    @Override
    public final String apply(final Integer status) throws Exception {
        return toStatusString(status);
    }

    public static String toStatusString(final Integer status) {
        // Codes 1 to 7 map to names; for example, 3 gives cancel. Any other code, including 0,
        // which the parser uses for unknown names, gives null. A null Integer throws
        // NullPointerException when it is unboxed for the switch.
        switch (status) {
            case 1:
                return "pending";
            case 2:
                return "done";
            case 3:
                return "cancel";
            case 4:
                return "error";
            case 5:
                return "not_successful";
            case 6:
                return "declined";
            case 7:
                return "expired";
            default:
                return null;
        }
    }

}
