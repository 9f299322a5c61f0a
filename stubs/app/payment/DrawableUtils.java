package app.payment;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Stands for the support library's ContextCompat (support-compat 28.0.0) under the name the callers
 * use, with the three members they call by other names handed on to it.
 */
public class DrawableUtils extends ContextCompat {

    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int check(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int resolveColor(Context context, int colorResId) {
        return getColor(context, colorResId);
    }
}
