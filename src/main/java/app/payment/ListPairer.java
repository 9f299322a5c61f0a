/*
 * Pairs the list captured at construction (first) with each incoming list (second). The captured
 * list is kept by reference, so changes to it show in later pairs.
 */
package app.payment;

import android.util.Pair;

import java.util.List;

import io.reactivex.functions.Function;

final class ListPairer implements Function {

    private final List list;

    @Override
    public final Object apply(Object x0) {
        List first = this.list;
        List second = (List) x0;
        return new Pair<>(first, second);
    }

    public ListPairer(List list) {
        this.list = list;
    }
}
