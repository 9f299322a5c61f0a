/*
 * Abstract root for the request types. It keeps the executor and scheduler providers, and build
 * turns an input of type Q into a result of type P.
 */
package app.payment;

public abstract class BaseRequest2<P, Q> {
    private final ExecutorProvider context;
    private final SchedulerProvider params;

    public BaseRequest2(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        context = executorProvider;
        params = schedulerProvider;
    }

    protected abstract P build(Q q);
}
