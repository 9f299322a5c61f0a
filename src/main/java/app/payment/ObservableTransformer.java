/*
 * Observable transformer that moves subscription onto the executor and delivers items, completion
 * and errors on the main scheduler.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

final class ObservableTransformer implements io.reactivex.ObservableTransformer {
    private final ExecutorProvider context;
    private final SchedulerProvider params;
    
    @Override
    public final ObservableSource apply(Observable observable) {
        // The executor and scheduler are fetched from their providers each time apply runs, not
        // when this object is built.
        return observable.subscribeOn(context.getExecutor()).observeOn(params.getMainScheduler());
    }

    public ObservableTransformer(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        context = executorProvider;
        params = schedulerProvider;
    }
}
