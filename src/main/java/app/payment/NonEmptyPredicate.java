/*
 * Stateless shared predicate that passes lists with at least one element; a null list throws
 * NullPointerException.
 */
package app.payment;

import java.util.List;

import io.reactivex.functions.Predicate;

final class NonEmptyPredicate implements Predicate {
  public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

  public NonEmptyPredicate() { }

  @Override public final boolean test(Object input) {
    return ((List) input).size() != 0;
  }
}
