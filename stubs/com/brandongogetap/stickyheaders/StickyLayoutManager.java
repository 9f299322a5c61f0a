/*
 * Stand-in for StickyHeaders' StickyLayoutManager (com.brandongogetap.stickyheaders), which no registry serves:
 * a vertical LinearLayoutManager; header rows scroll with the list and are not pinned. The one-letter members
 * are the names the app's code uses for the header elevation (ˋ) and the header positioner (ˏ), which stays
 * null here.
 */
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import app.payment.HeaderPositioner;
import app.payment.ItemsProvider;

public class StickyLayoutManager extends LinearLayoutManager {
    public int ˋ;
    public HeaderPositioner ˏ;

    public StickyLayoutManager(Context context, ItemsProvider headerHandler) {
        super(context);
    }
}
