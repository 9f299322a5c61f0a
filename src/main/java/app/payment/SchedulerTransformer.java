package app.payment;

public final class SchedulerTransformer implements AsyncValueTransformer {
  public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

  /**
   * Delivers the value on the main scheduler; stateless, so shared.
   */
  @Override public final BooleanResult transform(AsyncValue source) {
    return source.observeOn(MainScheduler.get());
  }
}
