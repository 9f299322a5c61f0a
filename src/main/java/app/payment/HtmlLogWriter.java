/*
 * Sends each entry to the Android log through the parent class, then keeps the 50 most recent
 * entries as HTML lines colored by level.
 */
package app.payment;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

public final class HtmlLogWriter extends AndroidLogWriter {
	Queue<String> entries = new LinkedList<String>();

	@Override
	public final void log(int logLevel, String tag, String message, Throwable exception, Object... arguments) throws IOException {
		super.log(logLevel, tag, message, exception, arguments);

		// The parent's reassignments do not reach this copy, so the message is normalized and
		// formatted again here.
		if (message != null && message.length() == 0) {
			message = null;
		}

		if (message == null) {
			if (exception == null) {
				return;
			}
		}
		else if (arguments.length > 0) {
			message = String.format(Locale.US, message, arguments);
		}

		// Clear out oldest entry when buffer gets full
		if (entries.size() >= 50) {
			entries.poll();
		}

		var color = "black";

		switch (logLevel) {
		default:
			break;
		case Log.DEBUG:
			color = "blue";
			break;
		case Log.INFO:
			color = "green";
			break;
		case Log.WARN:
			color = "yellow";
			break;
		case Log.ERROR:
			color = "red";
			break;
		}

		final var encodedEntry = String.format(Locale.US, "<font color=\"%s\">%s</font>: %s<br/>", color, tag, message);

		entries.add(encodedEntry);
	}
}
