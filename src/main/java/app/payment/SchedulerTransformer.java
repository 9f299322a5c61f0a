/*
 * Observable counterpart of ResultSchedulerMapper: downstream of this transformer, items, errors
 * and completion are delivered on the Android main thread.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SchedulerTransformer implements io.reactivex.ObservableTransformer {
  public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

  @Override public final ObservableSource apply(Observable source) {
    return source.observeOn(AndroidSchedulers.mainThread());
  }
}
