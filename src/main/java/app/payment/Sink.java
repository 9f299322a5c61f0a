/*
 * Output contract for writing a byte count out of an okio Buffer, with flush, close and a Timeout;
 * because it extends Closeable it can be used in try-with-resources.
 */
package app.payment;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close() throws IOException;

    @Override // java.io.Flushable
    void flush() throws IOException;

    Timeout timeout();

    void write(Buffer buffer, long byteCount) throws IOException;
}
