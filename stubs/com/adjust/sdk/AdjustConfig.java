/*
 * Stand-in for the Adjust SDK's AdjustConfig, which no registry serves: the settings go nowhere.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
    }

    public void setSendInBackground(boolean sendInBackground) {
    }
}
