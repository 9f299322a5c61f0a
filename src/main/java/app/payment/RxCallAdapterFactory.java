package app.payment;

import ir.braralin.core.data.network.base.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;

/**
 * Wraps the default adapter so that failures of every reactive return type reach subscribers as
 * RetrofitException.
 */
public final class RxCallAdapterFactory extends ResponseAdapter.Factory {
  private final DefaultCallAdapterFactory converterFactory = new DefaultCallAdapterFactory();

  @Override
  public final ResponseAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      Converter retrofit) {
    // isFlowable is set for RxMaybe. A return type that matches none of the four flags takes the
    // RxFlowable branch in adapt.
    boolean isFlowable = TypeUtils.getRawType(returnType) == RxMaybe.class;
    boolean isObservable = TypeUtils.getRawType(returnType) == RxObservable.class;
    boolean isSingle = TypeUtils.getRawType(returnType) == RxSingle.class;
    boolean isCompletable = TypeUtils.getRawType(returnType) == SingleTask.class;
    // The delegate from DefaultCallAdapterFactory builds the base stream and decides responseType.
    return new RxCallAdapter<>(retrofit,
        this.converterFactory.get(returnType, annotations, retrofit), isFlowable, isObservable,
        isSingle, isCompletable);
  }

  static final class RxCallAdapter<R> implements ResponseAdapter<R, Object> {
    private final Converter retrofit;
    private final ResponseAdapter<?, ?> delegate;
    private final boolean isSingle;
    private final boolean isObservable;
    private final boolean isFlowable;
    private final boolean isCompletable;

    @Override
    public final Type responseType() {
      return this.delegate.responseType();
    }

    /**
     * Only one flag can be true, because each compares the same raw type against a different
     * class.
     */
    @Override
    public final Object adapt(HttpCall call) {
      Object task;
      RxFunction errorMapper = new RetrofitErrorMapper(this);
      if (this.isFlowable) {
        RxMaybe maybe = (RxMaybe) this.delegate.adapt(call);
        RxFunction resumeFunction = new RxFunction() {
          @Override
          public final Object apply(Object it) throws Exception {
            return RxMaybe.error(toRetrofitException((Throwable) it));
          }
        };
        // Builds the error-resume operator by hand and applies RxHooks.onMaybeAssembly when set,
        // so installed hooks still see it.
        NullChecks.requireNonNull(resumeFunction, "resumeFunction is null");
        MaybeErrorResume resumed = new MaybeErrorResume<>(maybe, resumeFunction);
        RxFunction hook = RxHooks.onMaybeAssembly;
        if (hook != null) {
          task = (RxMaybe) RxHooks.apply(hook, resumed);
        } else {
          task = resumed;
        }
      } else if (this.isObservable) {
        task = ((RxObservable) this.delegate.adapt(call)).onErrorResumeNext(new RxFunction() {
          @Override
          public final Object apply(Object it) throws Exception {
            return RxObservable.error(toRetrofitException((Throwable) it));
          }
        });
      } else if (this.isSingle) {
        RxSingle single = (RxSingle) this.delegate.adapt(call);
        RxFunction resumeFunction = new RxFunction() {
          @Override
          public final Object apply(Object it) throws Exception {
            return RxSingle.error(toRetrofitException((Throwable) it));
          }
        };
        // Same pattern as the Maybe branch: a hand-built resume operator followed by the
        // single-assembly hook.
        NullChecks.requireNonNull(resumeFunction, "resumeFunction is null");
        SingleErrorResume resumed = new SingleErrorResume<>(single, resumeFunction);
        RxFunction hook = RxHooks.onSingleAssembly;
        if (hook != null) {
          task = (RxSingle) RxHooks.apply(hook, resumed);
        } else {
          task = resumed;
        }
      } else if (this.isCompletable) {
        task = ((SingleTask) this.delegate.adapt(call)).onErrorResumeNext(new RxFunction() {
          @Override
          public final Object apply(Object it) throws Exception {
            return SingleTask.error(toRetrofitException((Throwable) it));
          }
        });
      } else {
        // Every return type not matched above is cast to RxFlowable here.
        task = ((RxFlowable) this.delegate.adapt(call)).onErrorResumeNext(new RxFunction() {
          @Override
          public final Object apply(Object it) throws Exception {
            return RxFlowable.error(toRetrofitException((Throwable) it));
          }
        });
      }
      return task;
    }

    /**
     * HTTP failures keep the request URL and response, so the body can be converted with retrofit.
     * IOException is mapped separately, and anything else is mapped generically.
     */
    final RetrofitException toRetrofitException(Throwable throwable) {
      if (throwable instanceof HttpException) {
        HttpResponse response = ((HttpException) throwable).response;
        return RetrofitException.fromResponse(response.raw.request.url.toString(), response, this.retrofit);
      } else {
        return throwable instanceof IOException ? RetrofitException.fromIOException((IOException) throwable) : RetrofitException.fromThrowable(throwable);
      }
    }

    public RxCallAdapter(Converter retrofit,
        ResponseAdapter<?, ?> delegate,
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
