/*
 * Maps numeric CVV2 requirement codes to enum values.
 */
package app.payment;

public enum Cvv2Status {

    CVV2_REQUIRED(2),
    CVV2_NOT_REQUIRED_STATUS(1);

    public final int code;

    Cvv2Status(int code) {
        this.code = code;
    }

    /**
     * Any code other than 1 or 2 falls back to CVV2_REQUIRED, so an unknown code demands a CVV2.
     */
    public static Cvv2Status fromCode(int code) {
        for (Cvv2Status cvv2Status : values()) {
            if (cvv2Status.code == code) return cvv2Status;
        }
        return CVV2_REQUIRED;
    }

}
