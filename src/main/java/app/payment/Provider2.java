/*
 * Dagger Factory with no added methods; ErrorMapper and JsonSerializer implement it.
 */
package app.payment;

import dagger.internal.Factory;

public interface Provider2<T> extends Factory<T> {
}
