/*
 * Ignores the value it receives and looks up the card for the stored string in the contact source,
 * so it works as a follow-up step that runs once an earlier stream emits.
 */
package app.payment;

import io.reactivex.functions.Function;

final class NameLookup implements Function {
  private final DebtRepository repo;
  private final String name;

  public NameLookup(DebtRepository repository, String str) {
    this.repo = repository;
    this.name = str;
  }

  @Override public final Object apply(Object item) {
    final DebtRepository repository = this.repo;
    final String str = this.name;
    return repository.contactSource.findCard(str);
  }
}
