/*
 * Declares no members; implementations only have to satisfy MainScreenRoute.
 */
package app.payment;

public interface ResultScheduler extends MainScreenRoute {
}
