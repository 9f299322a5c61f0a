package app.payment;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;

/**
 * The Flowable counterpart of IoTransformer: delivers stream items on the IO scheduler; stateless,
 * so shared.
 */
public final class Composers implements FlowableTransformer {
  public static final Composers composer = new Composers();

  @Override public final Publisher apply(Flowable source) {
    return source.observeOn(Schedulers.io());
  }
}
