/*
 * Stateless shared predicate that passes a contact only when Contact2.isEmpty reports that it is
 * not empty.
 */
package app.payment;

import io.reactivex.functions.Predicate;

final class NameAbsentPredicate implements Predicate {
  public static final NameAbsentPredicate INSTANCE = new NameAbsentPredicate();

  public NameAbsentPredicate() { }

  @Override public final boolean test(Object input) {
    return !Contact2.isEmpty((Contact2) input);
  }
}
