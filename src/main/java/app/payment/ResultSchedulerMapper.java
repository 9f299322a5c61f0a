package app.payment;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;

public final class ResultSchedulerMapper implements StreamTransformer {
  public static final ResultSchedulerMapper INSTANCE = new ResultSchedulerMapper();

  /**
   * Delivers stream items on the main scheduler; stateless, so shared.
   */
  @Override public final Publisher apply(Flowable source) {
    return source.observeOn(MainScheduler.get());
  }
}
