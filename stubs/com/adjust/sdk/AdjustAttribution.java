/*
 * Stand-in for the Adjust SDK's AdjustAttribution, which no registry serves: the fields the app's AdAttribution
 * takes over.
 */
package com.adjust.sdk;

public class AdjustAttribution {
    public String adid;
    public String network;
    public String adgroup;
    public String campaign;
    public String creative;
    public String clickLabel;
    public String trackerName;
    public String trackerToken;
}
