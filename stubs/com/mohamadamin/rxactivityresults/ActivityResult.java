/*
 * Stand-in for RxActivityResults' ActivityResult (com.mohamadamin.rxactivityresults), which no registry
 * serves: the result code and data an activity returned.
 */
package com.mohamadamin.rxactivityresults;

import android.app.Activity;
import android.content.Intent;

public class ActivityResult {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean isOk() {
        return resultCode == Activity.RESULT_OK;
    }

    public Intent getData() {
        return data;
    }
}
