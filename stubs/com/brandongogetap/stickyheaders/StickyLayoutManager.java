/*
 * Stand-in for StickyHeaders' StickyLayoutManager (com.brandongogetap.stickyheaders), which no registry serves:
 * a vertical LinearLayoutManager; header rows scroll with the list and are not pinned. The app's code sets the
 * header elevation and reads the header positioner, which stays null here.
 */
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import app.payment.HeaderPositioner;
import app.payment.ItemsProvider;

public class StickyLayoutManager extends LinearLayoutManager {
    public int headerElevation;
    public HeaderPositioner headerPositioner;

    public StickyLayoutManager(Context context, ItemsProvider headerHandler) {
        super(context);
    }
}
