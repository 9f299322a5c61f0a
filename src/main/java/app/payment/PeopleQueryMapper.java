/*
 * Writes the configuration it receives to the transaction store and returns whatever
 * saveTransactions returns.
 */
package app.payment;

import io.reactivex.functions.Function;

final class PeopleQueryMapper implements Function {
  private final TransactionStore source;

  public PeopleQueryMapper(TransactionStore store) {
    this.source = store;
  }

  @Override public final Object apply(Object item) {
    return source.saveTransactions((AppConfig) item);
  }
}
