/*
 * Casts its input to String and returns ProfileApi.setEmail's Completable. A wrong type throws
 * ClassCastException within the synchronous build; null is passed on as is.
 */
package app.payment;

import javax.inject.Inject;

public final class StringStoreCompletable extends CompletableBaseRequest {
    private final ProfileApi source;

    @Override
    protected final Object build(Object object) {
        String string = (String) object;
        return this.source.setEmail(string);
    }

    @Inject
    public StringStoreCompletable(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, ProfileApi profileApi) {
        super(executorProvider, schedulerProvider);
        this.source = profileApi;
    }
}
