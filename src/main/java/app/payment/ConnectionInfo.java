/*
 * Pairs a token with its PayRequest; both fields are fixed at construction.
 */
package app.payment;

public class ConnectionInfo {
    public final String token;
    public final PayRequest payRequest;

    public ConnectionInfo(String token, PayRequest payRequest) {
        this.token = token;
        this.payRequest = payRequest;
    }
}
