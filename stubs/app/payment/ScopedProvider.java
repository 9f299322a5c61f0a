package app.payment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Stands for Dagger's dagger.internal.DoubleCheck.provider under the name AppComponent2 uses for
 * its scoped bindings: the returned provider asks the delegate once and then keeps its value.
 */
final class ScopedProvider {
    @SuppressWarnings("unchecked")
    static <T> Provider<T> of(Provider<? extends T> delegate) {
        return DoubleCheck.provider((Provider<T>) delegate);
    }
}
