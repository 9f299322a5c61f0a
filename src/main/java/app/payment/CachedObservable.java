/*
 * Base for requests that yield a Flowable. compose calls execute with a null input, moves
 * subscription to the executor with delivery on the main scheduler, and then routes errors through
 * ObservableErrorHandler.
 */
package app.payment;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public abstract class CachedObservable<R, Q> extends RequestProcessor<Flowable<? extends R>, Q> {
    private final FlowableTransformer<? super R, ? extends R> composer;

    public CachedObservable(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        this.composer = new RequestComposer(executorProvider, schedulerProvider);
    }

    public final Flowable<? extends R> compose() {
        Flowable flowable = (Flowable) execute(null);
        // The error handler comes after observeOn, so it receives errors on the main scheduler.
        return flowable.compose(composer).onErrorResumeNext(new ObservableErrorHandler(this));
    }
}
