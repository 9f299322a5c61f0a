/*
 * Holds no state; its @Inject constructor lets the dependency injector create it.
 */
package app.payment;

import javax.inject.Inject;

public final class TransactionFormatter {
    @Inject
    public TransactionFormatter() {
    }
}
