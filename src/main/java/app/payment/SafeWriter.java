/*
 * Wraps a Writer and forwards flush and close straight to it, letting any IOException propagate to
 * the caller.
 */
package app.payment;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public final class SafeWriter implements Closeable, Flushable
{
   private Writer writer;
   Sink sink;

   public SafeWriter(Writer writer) {
      this.writer = writer;
   }

   @Override
   public final void flush() throws IOException {
      this.writer.flush();
   }

   @Override
   public final void close() throws IOException {
      this.writer.close();
   }
}
