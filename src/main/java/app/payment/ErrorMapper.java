package app.payment;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Provides the scheduler the use cases deliver their results on: the Android main thread.
 */
public final class ErrorMapper implements Provider2<ObserverSchedulerProvider> {
    private static final ErrorMapper INSTANCE = new ErrorMapper();

    @Override
    public final ObserverSchedulerProvider get() {
        return AndroidSchedulers::mainThread;
    }

    public static ErrorMapper create() {
        return INSTANCE;
    }
}
