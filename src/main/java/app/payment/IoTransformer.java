package app.payment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class IoTransformer implements AsyncValueTransformer {
  public static final IoTransformer INSTANCE = new IoTransformer();

  @Override public final ObservableSource apply(Observable source) {
    return source.observeOn(IoScheduler.get());
  }
}
