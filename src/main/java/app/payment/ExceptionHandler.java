package app.payment;

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before.
 */
final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler original;

    ExceptionHandler(Thread.UncaughtExceptionHandler original) {
        this.original = original;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        ErrorLogger2.logError(error);
        if (original != null) {
            original.uncaughtException(thread, error);
        }
    }
}
