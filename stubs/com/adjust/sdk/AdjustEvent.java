/*
 * Stand-in for the Adjust SDK's AdjustEvent, which no registry serves: an event token that is sent nowhere.
 */
package com.adjust.sdk;

public class AdjustEvent {

    public AdjustEvent(String eventToken) {
    }
}
