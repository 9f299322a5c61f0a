package app.payment;

import io.reactivex.Completable;

/**
 * Factory with a single no-argument create that returns a Result.
 */
public interface CompletableFactory {

    Completable create();

}
