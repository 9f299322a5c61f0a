/*
 * Base for requests that turn an input Q into an Observable. build casts its argument and
 * delegates to createSingle, exposing an executor and main-scheduler transformer.
 */
package app.payment;

import io.reactivex.Observable;

public abstract class SingleBaseRequest<R, Q> extends BaseRequest2 {
    public final io.reactivex.ObservableTransformer<? super R, ? extends R> transformer;
    
    public abstract Observable<R> createSingle(Q q);
    
    public SingleBaseRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider) {
        super(executorProvider, schedulerProvider);
        transformer = new ObservableTransformer(executorProvider, schedulerProvider);
    }

    @Override
    public Object build(Object object) {
        // This is an unchecked cast, so a wrong input type surfaces only where createSingle uses
        // the value.
        return createSingle((Q) object);
    }
}
