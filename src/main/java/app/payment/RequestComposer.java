/*
 * Flowable transformer shared by the Flowable request bases. It subscribes on the executor and
 * delivers every signal on the main scheduler.
 */
package app.payment;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import org.reactivestreams.Publisher;

final class RequestComposer implements FlowableTransformer {
    private final ExecutorProvider context;
    private final SchedulerProvider params;
    
    @Override
    public final Publisher apply(Flowable flowable) {
        // Both providers are queried on each apply, so every composed Flowable gets the scheduler
        // current at that moment.
        return flowable.subscribeOn(context.getExecutor()).observeOn(params.getMainScheduler());
    }

    public RequestComposer(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        context = executorProvider;
        params = schedulerProvider;
    }
}
