/*
 * Defines the sink that Logger writes leveled, formatted messages and throwables to.
 */
package app.payment;

import java.io.IOException;

public interface LogWriter {
	void log(int logLevel, String tag, String message, Throwable exception, Object... arguments) throws IOException;
}
