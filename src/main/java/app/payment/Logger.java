/*
 * Static front for logging that forwards to a shared HtmlLogWriter when a call's level reaches the
 * threshold, printing any writer exception instead of propagating it.
 */
package app.payment;

public final class Logger {
	private static LogWriter logger = new HtmlLogWriter();
	/**
	 * With the threshold at 6, only error calls reach the writer; info (4) and debug (3) return
	 * without doing anything.
	 */
	private static int level = 6;

	public static void info(String tag, String text, Object... args) {
		if (4 <= level == true) {
			try {
				logger.log(4, tag, text, null, args);
			}
			catch (Exception unused) {
				unused.printStackTrace();
			}
		}
	}

	public static void debug(String tag, String text, Throwable exception, Object... args) {
		if (3 <= level == true) {
			try {
				logger.log(3, tag, text, exception, args);
			}
			catch (Exception unused) {
				unused.printStackTrace();
			}
		}
	}

	/**
	 * Passing a Throwable as the third argument selects the other overload, so it is not treated
	 * as a format argument.
	 */
	public static void debug(String tag, String text, Object... args) {
		if (3 <= level == true) {
			try {
				logger.log(3, tag, text, null, args);
			}
			catch (Exception unused) {
				unused.printStackTrace();
			}
		}
	}

	public static void error(String tag, String text, Throwable exception, Object... args) {
		if (6 <= level == true) {
			try {
				logger.log(6, tag, text, exception, args);
			}
			catch (Exception unused) {
				unused.printStackTrace();
			}
		}
	}

	public static void error(String tag, String text, Object... args) {
		if (6 <= level == true) {
			try {
				logger.log(6, tag, text, null, args);
			}
			catch (Exception unused) {
				unused.printStackTrace();
			}
		}
	}
}
