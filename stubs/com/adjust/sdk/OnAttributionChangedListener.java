/*
 * Stand-in for the Adjust SDK's OnAttributionChangedListener, which no registry serves: the stand-in never
 * reports an attribution.
 */
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
