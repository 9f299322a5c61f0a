/*
 * Boxes one value in a public field that any holder may replace.
 */
package app.payment;

public final class Holder<T> {
    public T value;

    public Holder(T t) {
        this.value = t;
    }
}
