/*
 * Extends ActivityInjector under this name and declares nothing new.
 */
package app.payment;

public interface AndroidInjector<T> extends ActivityInjector<T> {
}
