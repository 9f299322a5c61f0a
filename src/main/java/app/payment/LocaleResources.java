/*
 * Fetches one string resource in a chosen language by building a temporary Resources with the
 * shared configuration's locale swapped, then putting the original locale back.
 */
package app.payment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class LocaleResources {

    /**
     * Synchronized because it changes the shared application Configuration for a moment; without
     * it, concurrent callers could read each other's temporary locale.
     */
    public static synchronized String getLocalizedString(Context context, String languageCode, int resId) {
        Configuration configuration = context.getApplicationContext().getResources().getConfiguration();
        Locale locale = configuration.locale;
        configuration.locale = new Locale(languageCode);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        String string = new Resources(context.getApplicationContext().getAssets(), displayMetrics, configuration).getString(resId);
        configuration.locale = locale;
        new Resources(context.getApplicationContext().getAssets(), displayMetrics, configuration);
        return string;
    }
}
