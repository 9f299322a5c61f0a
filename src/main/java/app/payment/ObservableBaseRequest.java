/*
 * Base for requests built from a Flowable that needs no input. build ignores its argument and
 * delegates to createObservable.
 */
package app.payment;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public abstract class ObservableBaseRequest<R, Q> extends BaseRequest2 {
    /**
     * Subscribes on the executor and delivers on the main scheduler. build returns the Flowable
     * without applying it.
     */
    public final FlowableTransformer<? super R, ? extends R> transformer;
    
    public abstract Flowable<R> createObservable();
    
    public ObservableBaseRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        super(executorProvider, schedulerProvider);
        transformer = new RequestComposer(executorProvider, schedulerProvider);
    }

    @Override
    public Object build(Object object) {
        // The argument is dropped, so any input, null included, yields the same Flowable.
        return createObservable();
    }
}
