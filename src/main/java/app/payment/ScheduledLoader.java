/*
 * Base for loaders whose execute returns an Observable. fetch returns that Observable unchanged,
 * while run applies the shared SingleTransformer and routes errors through SingleErrorHandler.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public abstract class ScheduledLoader<R, Q> extends RequestProcessor<Observable<? extends R>, Q> {

    public ScheduledLoader(ExecutorProvider executorProvider, SchedulerProvider schedulers, MainScreenRoute navigator) {
        super(executorProvider, schedulers, navigator);
        // The transformer is built from the same executor and scheduler providers that are passed
        // to the base class.
        this.transformer = new SingleTransformer(executorProvider, schedulers);
    }

    public final ObservableTransformer<? super R, ? extends R> transformer;

    public final Observable<R> fetch(Q param) {
        return (Observable<R>) execute(param);
    }

    public final Observable<R> run(Q param) {
        return ((Observable<R>) execute(param)).compose(transformer).onErrorResumeNext(new SingleErrorHandler(this));
    }

}
