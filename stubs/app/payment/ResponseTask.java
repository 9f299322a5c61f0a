/*
 * Stand-in for the Asan Pardakht payment SDK's web-service call (com.persianswitch.sdk, which no registry
 * serves); the code holds no implementation of it.
 */
package app.payment;

import android.content.Context;

public abstract class ResponseTask {

    public abstract void execute(Context context, TaskCallback callback);
}
