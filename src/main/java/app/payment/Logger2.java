package app.payment;

/**
 * Logging helper; calls are ignored unless [enabled] is true.
 * The underlying [FingerprintLogger] is created on first use.
 */
final class Logger2 {
    /**
     * Private and never reassigned here, so every log call reaches the logger.
     */
    private static boolean enabled = true;
    private static ErrorLogger logger;

    /**
     * Log an informational message.
     *
     * @param msg The log message.
     */
    static void log(String msg) {
        if (!enabled) return;
        // Whichever method runs first creates the logger; both methods then share it.
        if (logger == null) logger = new FingerprintLogger();
        logger.log(msg);
    }

    /**
     * Log an error with its throwable.
     *
     * @param msg The error message.
     * @param t The throwable.
     */
    static void logError(String msg, Throwable t) {
        if (!enabled) return;
        if (logger == null) logger = new FingerprintLogger();
        logger.logError(msg, t);
    }
}
