/*
 * Ignores the value it receives, which in getCardNumber is the pending-sync result, and searches
 * the contact source for the stored number again.
 */
package app.payment;

import io.reactivex.functions.Function;

final class RepositoryLookup implements Function {
  private final DebtRepository repo;
  private final String name;

  public RepositoryLookup(DebtRepository repository, String str) {
    this.repo = repository;
    this.name = str;
  }

  @Override public final Object apply(Object input) {
    final DebtRepository repository = this.repo;
    final String str = this.name;
    return repository.contactSource.findByNumber(str);
  }
}
