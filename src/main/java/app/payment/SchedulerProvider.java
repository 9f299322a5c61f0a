/*
 * Supplies the RxJava Scheduler that the loaders and submitters receive as their main scheduler.
 */
package app.payment;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler getMainScheduler();
}
