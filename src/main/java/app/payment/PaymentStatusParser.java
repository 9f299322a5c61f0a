/*
 * Converts a payment status name back to its numeric code, the inverse of PaymentStatusFormatter
 * for the names pending through expired.
 */
package app.payment;

public final class PaymentStatusParser extends BaseFunction<String, Integer> {

    @Override
    public final Integer apply(final String status) throws Exception {
        return toStatusCode(status);
    }

    public static Integer toStatusCode(final String status) {
        // Null and any unrecognized name, including a name in different letter case, map to 0, so
        // unknown input never throws. For example, done gives 2 and Done gives 0.
        if (status == null) {
            return 0;
        } else {
            switch (status) {
                case "pending":
                    return 1;
                case "done":
                    return 2;
                case "cancel":
                    return 3;
                case "error":
                    return 4;
                case "not_successful":
                    return 5;
                case "declined":
                    return 6;
                case "expired":
                    return 7;
                default:
                    return 0;
            }
        }
    }

}
