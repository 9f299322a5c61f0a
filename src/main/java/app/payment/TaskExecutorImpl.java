/*
 * Runs each task later on the thread whose Looper was current when this executor was built.
 */
package app.payment;

import android.os.Handler;

public final class TaskExecutorImpl implements RunnableExecutor {
    private final Handler handler = new Handler();

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
