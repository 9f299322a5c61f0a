package app.payment;

/**
 * Factory with a single no-argument create that returns a Result.
 */
public interface CompletableFactory {

    Result create();

}
