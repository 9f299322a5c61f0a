/*
 * Supplies the RxJava Scheduler that the loaders and submitters receive as their executor.
 */
package app.payment;

import io.reactivex.Scheduler;

public interface ExecutorProvider {
    Scheduler getExecutor();
}
