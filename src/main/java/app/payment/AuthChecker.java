/*
 * Reports two boolean streams for a lock check. Whether the check is enabled comes from
 * ContextInfoTask, run when subscribed, and visibility comes from an authentication request mapped
 * to pass or fail.
 */
package app.payment;

import android.content.Context;
import io.reactivex.Observable;
import javax.inject.Inject;

public final class AuthChecker implements LockStatusSource {
    Context context;

    @Inject
    AuthChecker(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Boolean> observeEnabled() {
        // fromCallable defers ContextInfoTask until subscription, so each subscriber triggers a
        // fresh run.
        return Observable.fromCallable(new ContextInfoTask(this));
    }

    @Override
    public Observable<Boolean> observeVisible() {
        // Emits true only for results whose outcome is AUTHENTICATED, and false for every other
        // result.
        return Observable.create(new AuthCallbackHandler(new AuthRequest(this.context))).map(AuthenticatedMapper.INSTANCE);
    }
}
