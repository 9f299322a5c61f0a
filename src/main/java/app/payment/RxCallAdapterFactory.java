/*
 * Retrofit call-adapter factory that wraps the standard RxJava2 adapter so that every failure
 * reaches subscribers as a RetrofitException. get classifies the declared return type into four
 * flags and pairs them with the delegate adapter for that type. adapt lets the delegate build the
 * stream, then attaches onErrorResumeNext with a function that converts the error.
 * toRetrofitException keeps HTTP errors together with their request URL and response, and
 * separates I/O failures from all others.
 */
package app.payment;

import ir.braralin.core.data.network.base.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;
import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxCallAdapterFactory extends CallAdapter.Factory {
  /**
   * One standard factory shared by all adapters; its get supplies the delegate adapter for each
   * return type.
   */
  private final RxJava2CallAdapterFactory converterFactory = RxJava2CallAdapterFactory.create();

  @Override
  public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      Retrofit retrofit) {
    // isFlowable is set for Maybe. A return type that matches none of the four flags takes the
    // Flowable branch in adapt.
    boolean isFlowable = TypeUtils.getRawType(returnType) == Maybe.class;
    boolean isObservable = TypeUtils.getRawType(returnType) == Observable.class;
    boolean isSingle = TypeUtils.getRawType(returnType) == Single.class;
    boolean isCompletable = TypeUtils.getRawType(returnType) == Completable.class;
    // The delegate from RxJava2CallAdapterFactory builds the base stream and decides responseType.
    return new RxCallAdapter<>(retrofit,
        this.converterFactory.get(returnType, annotations, retrofit), isFlowable, isObservable,
        isSingle, isCompletable);
  }

  /**
   * Holds the delegate and the type flags chosen in get. adapt checks the flags in the order
   * Maybe, Observable, Single, Completable, with Flowable as the fallback.
   */
  static final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    private final Retrofit retrofit;
    private final CallAdapter<?, ?> delegate;
    private final boolean isSingle;
    private final boolean isObservable;
    private final boolean isFlowable;
    private final boolean isCompletable;

    @Override
    public final Type responseType() {
      // The body type comes from the delegate, so Retrofit converts responses exactly as the
      // standard adapter would.
      return this.delegate.responseType();
    }

    @Override
    public final Object adapt(Call call) {
      Object task;
      Function errorMapper = new RetrofitErrorMapper(this);
      if (this.isFlowable) {
        // The delegate's stream is cast to the type chosen by the flag. This relies on the
        // delegate having been built for that same return type.
        Maybe maybe = (Maybe) this.delegate.adapt(call);
        Function resumeFunction = new Function() {
          @Override
          public final Object apply(Object it) throws Exception {
            return Maybe.error(toRetrofitException((Throwable) it));
          }
        };
        task = maybe.onErrorResumeNext(resumeFunction);
      } else if (this.isObservable) {
        task = ((Observable) this.delegate.adapt(call)).onErrorResumeNext(new Function() {
          @Override
          public final Object apply(Object it) throws Exception {
            return Observable.error(toRetrofitException((Throwable) it));
          }
        });
      } else if (this.isSingle) {
        Single single = (Single) this.delegate.adapt(call);
        Function resumeFunction = new Function() {
          @Override
          public final Object apply(Object it) throws Exception {
            return Single.error(toRetrofitException((Throwable) it));
          }
        };
        task = single.onErrorResumeNext(resumeFunction);
      } else if (this.isCompletable) {
        task = ((Completable) this.delegate.adapt(call)).onErrorResumeNext(new Function() {
          @Override
          public final Object apply(Object it) throws Exception {
            return Completable.error(toRetrofitException((Throwable) it));
          }
        });
      } else {
        // Every return type not matched above is cast to Flowable here.
        task = ((Flowable) this.delegate.adapt(call)).onErrorResumeNext(new Function() {
          @Override
          public final Object apply(Object it) throws Exception {
            return Flowable.error(toRetrofitException((Throwable) it));
          }
        });
      }
      return task;
    }

    final RetrofitException toRetrofitException(Throwable throwable) {
      // An HTTP status error keeps the failed request's URL and the response, which are passed
      // with retrofit to RetrofitException.fromResponse.
      if (throwable instanceof HttpException) {
        Response<?> response = ((HttpException) throwable).response();
        return RetrofitException.fromResponse(response.raw().request().url().toString(), response, this.retrofit);
      } else {
        // Network and stream failures take the IOException form; anything else goes to
        // fromThrowable.
        return throwable instanceof IOException ? RetrofitException.fromIOException((IOException) throwable) : RetrofitException.fromThrowable(throwable);
      }
    }

    /**
     * Parameter order differs from field order: isFlowable, the Maybe flag, comes first, matching
     * the call in get.
     */
    public RxCallAdapter(Retrofit retrofit,
        CallAdapter<?, ?> delegate,
        boolean isFlowable,
        boolean isObservable,
        boolean isSingle,
        boolean isCompletable) {
      this.retrofit = retrofit;
      this.delegate = delegate;
      this.isSingle = isSingle;
      this.isObservable = isObservable;
      this.isFlowable = isFlowable;
      this.isCompletable = isCompletable;
    }
  }
}
