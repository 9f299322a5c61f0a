/*
 * Reads the device's Android ID from secure settings through the injected Context's content
 * resolver and returns ProfileApi.setName's Completable for it. The inherited transform then moves
 * subscription to the executor and delivers the outcome on the main scheduler.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import javax.inject.Inject;

/**
 * Completable that ignores its input and stores the device's Android ID where getNationalId
 * reads it.
 */
public final class AndroidIdRequest extends CompletableBaseRequest {
    private final ProfileApi store;
    private final ContentResolver resolver;
    
    /**
     * Silences lint's warning about reading a hardware identifier.
     */
    @SuppressLint(value={"HardwareIds"})
    @Override
    protected final Object build(Object object) {
        // The ID is read when build runs, on the calling thread, not at subscription. If the ID is
        // absent, getString returns null and setName receives null.
        return store.setName(Settings.Secure.getString(resolver, "android_id"));
    }
    
    @Inject
    public AndroidIdRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, Context context, ProfileApi profileApi) {
        super(executorProvider, schedulerProvider);
        store = profileApi;
        resolver = context.getContentResolver();
    }
}
