/*
 * Logging contract in which the static log(Throwable) forwards to ErrorLogger2.
 */
package app.payment;

public interface ErrorLogger {

    void logError(String str, Throwable th);

    void log(String str);

    static void log(Throwable th) {
        ErrorLogger2.log(th);
    }
}
