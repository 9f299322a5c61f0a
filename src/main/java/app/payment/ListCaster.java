/*
 * An identity function shared through INSTANCE that only casts each item to List; a non-List item
 * throws ClassCastException.
 */
package app.payment;

import java.util.List;

import io.reactivex.functions.Function;

final class ListCaster implements Function {
    public static final ListCaster INSTANCE = new ListCaster();

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }

    public ListCaster() {}
}
