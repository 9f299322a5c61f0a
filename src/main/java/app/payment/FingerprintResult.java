/*
 * Immutable pair of an AuthResult2 outcome and a message; toString prints the outcome's enum name
 * and the message.
 */
package app.payment;

public final class FingerprintResult {
    public final AuthResult2 result;
    private final String message;

    public FingerprintResult(AuthResult2 result, String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "FingerprintResult {" +
                "result=" + result.name() +
                ", message=" + message +
                '}';
    }
}
