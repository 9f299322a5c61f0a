/*
 * Analytics event made of an action name, a Bundle of parameters filled in by withResult, and a
 * Navigator reference carried alongside.
 */
package app.payment;

import android.os.Bundle;

public final class AnalyticsEvent {
    public final String action;
    public final Bundle bundle;
    public final Navigator sink;

    public AnalyticsEvent(String action, Navigator sink) {
        this.action = action;
        bundle = new Bundle();
        this.sink = sink;
    }

    /**
     * Writes the outcome into the bundle and returns this for chaining; err is stored as the
     * reason only when success is false and is ignored otherwise.
     */
    public final AnalyticsEvent withResult(boolean success, Throwable err) {
        if (success) {
            bundle.putBoolean("success", true);
        } else {
            bundle.putBoolean("success", false);
            bundle.putSerializable("reason", err);
        }
        return this;
    }
}
