package app.payment;

import io.reactivex.Completable;

/**
 * Factory with a single no-argument create that returns a Completable.
 */
public interface CompletableFactory {

    Completable create();

}
