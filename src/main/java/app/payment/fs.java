/*
 * Dagger Factory of T that declares no members of its own.
 */
package app.payment;

import dagger.internal.Factory;

public interface fs<T> extends Factory<T> {
}
