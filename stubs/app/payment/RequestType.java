/*
 * Stand-in for the Asan Pardakht payment SDK's request types (com.persianswitch.sdk, which no registry serves).
 * The server's operation numbers are not in the code: each type's `ordinal` is its place in this list.
 * Registration types build a RegistrationRequest.
 */
package app.payment;

public enum RequestType {
    REGISTER_APPLICATION(true),
    RE_VERIFICATION_APPLICATION(true),
    GET_TRUST_CODE(false),
    INQUIRY_MERCHANT(false),
    INQUIRY_TRANSACTION(false),
    PAY_TRANSACTION(false);

    public final boolean registration;
    public final int ordinal = ordinal();

    RequestType(boolean registration) {
        this.registration = registration;
    }
}
