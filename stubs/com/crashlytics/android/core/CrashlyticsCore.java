/*
 * Stand-in for Crashlytics' CrashlyticsCore, which no registry serves: its settings have nothing to configure.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {

    public static class Builder {

        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
