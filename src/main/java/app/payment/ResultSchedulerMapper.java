/*
 * Shared transformer that moves a Flowable's emissions onto the Android main thread; upstream work
 * keeps its own thread, and only the steps downstream run on main.
 */
package app.payment;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.reactivestreams.Publisher;

public final class ResultSchedulerMapper implements FlowableTransformer {
  public static final ResultSchedulerMapper INSTANCE = new ResultSchedulerMapper();

  @Override public final Publisher apply(Flowable source) {
    return source.observeOn(AndroidSchedulers.mainThread());
  }
}
