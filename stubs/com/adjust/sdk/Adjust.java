/*
 * Stand-in for the Adjust SDK, which no registry serves: sessions, events, callback parameters and push tokens
 * are sent nowhere, and no Google advertising id is read (the listener is told null).
 */
package com.adjust.sdk;

import android.content.Context;

public final class Adjust {

    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void addSessionCallbackParameter(String key, String value) {
    }

    public static void setPushToken(String token, Context context) {
    }

    public static void getGoogleAdId(Context context, OnDeviceIdsRead listener) {
        listener.onGoogleAdIdRead(null);
    }
}
