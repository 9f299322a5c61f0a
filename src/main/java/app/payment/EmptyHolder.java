/*
 * Declares an empty final class with no members or behavior.
 */
package app.payment;

public final class EmptyHolder {
}
