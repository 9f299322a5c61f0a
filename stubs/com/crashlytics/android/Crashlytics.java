/*
 * Stand-in for Crashlytics, which no registry serves: crash reports, keys and logged exceptions go nowhere.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    public static void logException(Throwable throwable) {
    }

    public static void setBool(String key, boolean value) {
    }

    public static void setString(String key, String value) {
    }

    public static class Builder {

        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
