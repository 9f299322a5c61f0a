/*
 * All three methods end in applyTheme, which resolves a colour resource and sets it on the
 * activity window's status bar.
 */
package app.payment;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Colours the status bar; before Lollipop the bar keeps the theme's colour.
 */
public final class ThemeHelper {

    public static void applyTheme(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    public static void applyStatusBarColor(Activity activity, int colorRes) {
        applyTheme(activity, colorRes);
    }

    public static void applyThemeColor(Activity activity, int colorRes) {
        applyTheme(activity, colorRes);
    }
}
