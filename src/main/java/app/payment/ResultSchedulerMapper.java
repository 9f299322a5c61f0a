package app.payment;

public final class ResultSchedulerMapper implements StreamTransformer {
  public static final ResultSchedulerMapper INSTANCE = new ResultSchedulerMapper();

  /**
   * Delivers stream items on the main scheduler; stateless, so shared.
   */
  @Override public final StreamSource apply(ItemStream source) {
    return source.observeOn(MainScheduler.get());
  }
}
