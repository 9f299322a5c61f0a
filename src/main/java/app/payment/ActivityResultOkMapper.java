/*
 * Maps each activity result passing through an RxJava stream to the Boolean returned by its isOk
 * check. INSTANCE is a shared, stateless copy.
 */
package app.payment;

import com.mohamadamin.rxactivityresults.ActivityResult;
import io.reactivex.functions.Function;

final class ActivityResultOkMapper implements Function {
    public static final ActivityResultOkMapper INSTANCE = new ActivityResultOkMapper();

    public ActivityResultOkMapper() {}

    @Override
    public final Object apply(Object result) {
        return ((ActivityResult) result).isOk();
    }
}
