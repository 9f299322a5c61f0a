package app.payment;

import io.reactivex.schedulers.Schedulers;

/**
 * Provides the executor the use cases subscribe on: RxJava's io scheduler.
 */
public final class JsonSerializer implements Provider2<ExecutorProvider> {
    private static final JsonSerializer INSTANCE = new JsonSerializer();

    @Override
    public final ExecutorProvider get() {
        return Schedulers::io;
    }

    public static JsonSerializer create() {
        return INSTANCE;
    }
}
