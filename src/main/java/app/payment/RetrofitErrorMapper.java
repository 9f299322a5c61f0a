package app.payment;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Maps any upstream error to a RetrofitException and re-emits it as a failed Flowable.
 */
final class RetrofitErrorMapper implements Function {
  private final RxCallAdapterFactory.RxCallAdapter errorConverter;

  public RetrofitErrorMapper(RxCallAdapterFactory.RxCallAdapter adapter) {
    this.errorConverter = adapter;
  }

  @Override
  public final Object apply(Object throwable) {
    return Flowable
        .error(this.errorConverter.toRetrofitException((Throwable) throwable));
  }
}
