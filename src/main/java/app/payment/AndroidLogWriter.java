/*
 * Turns a log call into one Android log line: an empty message counts as absent, arguments are
 * formatted with the US locale, and any throwable's stack trace is appended or used alone.
 */
package app.payment;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

class AndroidLogWriter implements LogWriter {
	@Override
	public void log(int logLevel, String tag, String message, Throwable exception, Object... arguments) throws IOException {
		if (message != null && message.length() == 0) {
			message = null;
		}

		if (message == null) {
			if (exception == null) {
				return;
			}

			message = stackTraceToString(exception);
		}
		else {
			// Without arguments the message passes through unformatted, so a literal percent sign
			// needs no escaping.
			if (arguments.length > 0) {
				message = String.format(Locale.US, message, arguments);
			}

			if (exception != null) {
				message = message + '\n' + stackTraceToString(exception);
			}
		}

		// Levels 2 to 7 follow the android.util.Log constants; 7 (assert) is written as an error
		// and other values are dropped.
		switch (logLevel) {
		case 2:
			Log.v(tag, message);
			break;
		case 3:
			Log.d(tag, message);
			break;
		case 4:
			Log.i(tag, message);
			break;
		case 5:
			Log.w(tag, message);
			break;
		case 6:
			Log.e(tag, message);
			break;
		case 7:
			Log.e(tag, message);
			break;
		}
	}

	private static String stackTraceToString(Throwable exception) throws IOException {
		final var stackTraceWriter = new StringWriter(256);
		final var printWriter = new PrintWriter(stackTraceWriter, false);

		exception.printStackTrace(printWriter);
		printWriter.flush();
		printWriter.close();

		return stackTraceWriter.toString();
	}
}
