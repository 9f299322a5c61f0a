/*
 * Wraps the system Vibrator; play is only an alias of perform.
 */
package app.payment;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrates briefly for a key press and longer for a rejected input.
 */
public final class FeedbackHelper {
    private static final long CLICK_MILLIS = 20L;
    private static final long ERROR_MILLIS = 200L;

    public enum Type {
        CLICK, ERROR
    }

    private final Vibrator vibrator;

    public FeedbackHelper(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public final void perform(Type type) {
        // Any type other than ERROR, null included, gets the 20 ms click pulse; ERROR gets 200 ms.
        vibrator.vibrate(type == Type.ERROR ? ERROR_MILLIS : CLICK_MILLIS);
    }

    public final void play(Type type) {
        perform(type);
    }
}
