/*
 * Transformer that moves downstream delivery onto RxJava's io scheduler; it leaves the upstream
 * subscription thread as it was.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

public final class IoTransformer implements io.reactivex.ObservableTransformer {
  public static final IoTransformer INSTANCE = new IoTransformer();

  @Override public final ObservableSource apply(Observable source) {
    return source.observeOn(Schedulers.io());
  }
}
