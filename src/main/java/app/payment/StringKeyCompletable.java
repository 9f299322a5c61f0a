/*
 * Casts its input to String and returns ProfileApi.setPhone's Completable. A non-String input
 * throws ClassCastException inside the synchronous build; null reaches setPhone.
 */
package app.payment;

import javax.inject.Inject;

public final class StringKeyCompletable extends CompletableBaseRequest {
    private final ProfileApi store;
    
    @Override
    protected final Object build(Object object) {
        String string = (String)object;
        return this.store.setPhone(string);
    }
    
    @Inject
    public StringKeyCompletable(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, ProfileApi profileApi) {
        super(executorProvider, schedulerProvider);
        this.store = profileApi;
    }
}
