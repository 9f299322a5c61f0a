package app.payment;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

/**
 * Moves subscription of a Completable to the executor and delivers its outcome on the main scheduler.
 */
final class RequestTransformer implements io.reactivex.CompletableTransformer {
    private final ExecutorProvider context;
    private final SchedulerProvider params;
    
    @Override
    public final CompletableSource apply(Completable result) {
        return result.subscribeOn(context.getExecutor()).observeOn(params.getMainScheduler());
    }

    public RequestTransformer(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        context = executorProvider;
        params = schedulerProvider;
    }
}
