/*
 * Marker subtype of SchedulerProvider with no added methods; ErrorMapper supplies the main-thread
 * one.
 */
package app.payment;

public interface ObserverSchedulerProvider extends SchedulerProvider {
}
