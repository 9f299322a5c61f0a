package app.payment;

/**
 * Base of the requests; holds the executor and scheduler providers they run with.
 */
public abstract class RequestProcessor<P, Q> {
    final MainScreenRoute options;
    private final ExecutorProvider context;
    private final SchedulerProvider client;

    public RequestProcessor(ExecutorProvider context, SchedulerProvider client, MainScreenRoute options) {
        this.context = context;
        this.client = client;
        this.options = options;
    }

    /**
     * Subclasses do the actual work here, taking a Q parameter and returning a P result.
     */
    protected abstract P execute(Q param);
}
