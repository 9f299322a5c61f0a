/*
 * Returns ProfileApi.getAddress's Observable and ignores its input. build and createSingle are
 * both overridden, and both give that same result.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class SingleStoreRequest extends SingleBaseRequest {
    private final ProfileApi source;

    @Override
    public final Object build(Object object) {
        // Overriding build skips the base class's cast of the argument, so any input is accepted.
        return this.source.getAddress();
    }

    @Override
    public final Observable createSingle(Object object) {
        return this.source.getAddress();
    }

    @Inject
    public SingleStoreRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, ProfileApi profileApi) {
        super(executorProvider, schedulerProvider);
        this.source = profileApi;
    }
}
