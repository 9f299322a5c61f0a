/*
 * Holds no state; the @Inject constructor makes it injectable.
 */
package app.payment;

import javax.inject.Inject;

public final class TransactionLogger {
    @Inject
    public TransactionLogger() {
    }
}
