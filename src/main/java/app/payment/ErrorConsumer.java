/*
 * Both static entry points do the same thing: they pass the throwable to logError.
 */
package app.payment;

public final class ErrorConsumer extends ErrorLogger2 {

    public static void accept(Throwable error) {
        logError(error);
    }

    public static void handle(Throwable error) {
        logError(error);
    }
}
