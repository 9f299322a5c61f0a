/*
 * Gives dagger.android's AndroidInjector a name in this package, adding no methods.
 */
package app.payment;

public interface ActivityInjector<T> extends dagger.android.AndroidInjector<T> {
}
