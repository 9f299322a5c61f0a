package app.payment;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

/**
 * Moves a Completable's subscription to the executor; its outcome arrives on the main scheduler.
 */
final class CompletableTransformer implements io.reactivex.CompletableTransformer {
    private final ExecutorProvider context;
    private final SchedulerProvider params;

    @Override
    public final CompletableSource apply(Completable result) {
        return result.subscribeOn(context.getExecutor()).observeOn(params.getMainScheduler());
    }

    public CompletableTransformer(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        context = executorProvider;
        params = schedulerProvider;
    }
}
