package app.payment;

/**
 * Moves subscription of a Result to the executor and delivers its outcome on the main scheduler.
 */
final class RequestTransformer implements PairTransformer {
    private final ExecutorProvider context;
    private final SchedulerProvider params;
    
    @Override
    public final Pair2 transform(Result result) {
        return result.subscribeOn(context.getExecutor()).observeOn(params.getMainScheduler());
    }

    public RequestTransformer(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        context = executorProvider;
        params = schedulerProvider;
    }
}
