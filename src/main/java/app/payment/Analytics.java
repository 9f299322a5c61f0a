/*
 * An ErrorLogger2 under another name; it adds no members.
 */
package app.payment;

public final class Analytics extends ErrorLogger2 {
}
