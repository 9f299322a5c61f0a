/*
 * Casts its input to String and returns ProfileApi.setAddress's Completable. A non-String input
 * throws ClassCastException inside build; null reaches setAddress unchanged.
 */
package app.payment;

import javax.inject.Inject;

public final class StringStoreRequest extends CompletableBaseRequest {
    private final ProfileApi store;
    
    @Override
    protected final Object build(Object object) {
        String string = (String) object;
        return store.setAddress(string);
    }
    
    @Inject
    public StringStoreRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, ProfileApi profileApi) {
        super(executorProvider, schedulerProvider);
        store = profileApi;
    }
}
