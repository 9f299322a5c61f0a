/*
 * Runnable that finishes the given LockActivity when run, so closing the screen can be posted or
 * scheduled as a task.
 */
package app.payment;

import ir.braralin.core.presentation.ui.lock.LockActivity;

public final class FinishActivityRunnable implements Runnable {
    private final LockActivity activity;

    public FinishActivityRunnable(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
