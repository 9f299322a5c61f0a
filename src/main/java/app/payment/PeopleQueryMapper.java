package app.payment;

final class PeopleQueryMapper implements Mapper2 {
  private final TransactionStore source;

  public PeopleQueryMapper(TransactionStore store) {
    this.source = store;
  }

  @Override public final Object apply(Object item) {
    // Stores the config and returns the store's result unchanged.
    return source.saveTransactions((AppConfig) item);
  }
}
