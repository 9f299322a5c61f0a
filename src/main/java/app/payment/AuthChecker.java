package app.payment;

import android.content.Context;

public final class AuthChecker implements LockStatusSource {
    Context context;

    @Injectable
    AuthChecker(Context context) {
        this.context = context;
    }

    @Override
    public AsyncResult<Boolean> observeEnabled() {
        return AsyncResult.fromCallable(new ContextInfoTask(this));
    }

    @Override
    public EventStream<Boolean> observeVisible() {
        // Emits true only for an AUTHENTICATED result. A new AuthRequest is made on each call.
        return EventStream.create(new AuthCallbackHandler(new AuthRequest(this.context))).map(AuthenticatedMapper.INSTANCE);
    }
}
