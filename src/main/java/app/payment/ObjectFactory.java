package app.payment;

import dagger.internal.Factory;

public interface ObjectFactory<T> extends Factory<T> {
}
