/*
 * Abstract NetworkCallback of T that declares no members of its own.
 */
package app.payment;

public abstract class SessionCallback<T> extends NetworkCallback<T> {
}
