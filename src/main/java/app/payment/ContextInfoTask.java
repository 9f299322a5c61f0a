/*
 * Callable that reads the Context held by an AuthChecker and returns the result of running an
 * AuthRequest built from it, on whichever thread calls call().
 */
package app.payment;

import java.util.concurrent.Callable;

final class ContextInfoTask implements Callable {
    private final AuthChecker contextHolder;

    @Override
    public final java.lang.Object call() {
        android.content.Context context = contextHolder.context;
        return new AuthRequest(context).execute();
    }

    public ContextInfoTask(AuthChecker authChecker) {
        contextHolder = authChecker;
    }
}
