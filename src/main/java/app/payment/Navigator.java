/*
 * Builds analytics events by action name, launches them, and shows messages on an activity.
 */
package app.payment;

import android.app.Activity;

public interface Navigator {
    void launch(AnalyticsEvent result);

    void showMessage(Activity activity, String message);

    AnalyticsEvent createBundle(String action);
}
