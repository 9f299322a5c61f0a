/*
 * Stand-in for the Asan Pardakht payment SDK's web-service call that can be sent again with its report data
 * (com.persianswitch.sdk, which no registry serves).
 */
package app.payment;

import android.content.Context;

public abstract class RetryableResponseTask extends ResponseTask {

    public abstract void retry(Context context, ReportData reportData, TaskCallback callback);
}
