/*
 * Reads a text asset into a String line by line, adding a newline after every line, including the
 * last. An IOException while opening or reading returns null. Any other Throwable, including one
 * unwrapped from the reflective open, is rethrown unchecked through sneakyThrow.
 */
package app.payment;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetReader {

  public static String readAsset(Context context, String filename) {
    try {
      BufferedReader reader;
      StringBuilder result;
      try {
        AssetManager assets = context.getAssets();
        InputStream stream;
        try {
          // the asset is opened through a helper method resolved at runtime
          stream = (InputStream) ((Class) ClassResolver.resolve(0, '\uded8', 3))
              .getMethod("\u02ca", AssetManager.class, String.class).invoke(null, assets, filename);
        } catch (Throwable e) {
          // A reflective invoke wraps the helper's failure. Unwrapping it lets an IOException from
          // opening reach the catch below, which returns null.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        reader = new BufferedReader(new InputStreamReader(stream));
        result = new StringBuilder();
      } catch (IOException ignored) {
        return null;
      }
      try {
      while (true) {
        String line;
        try {
          line = reader.readLine();
        } catch (IOException ignored) {
          return null;
        }
        if (line != null) {
          result.append(line).append("\n");
        } else {
          return result.toString();
        }
      }
      } finally {
        // The reader is closed on every exit from the loop, including the early null return. A
        // failure while closing is ignored.
        try {
          reader.close();
        } catch (IOException ignored) {
        }
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Casting to a type parameter lets a checked Throwable escape undeclared. The RuntimeException
   * return type only lets callers write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
