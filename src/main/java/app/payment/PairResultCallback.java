/*
 * Consumer that binds an owner presenter, a flag and a timestamp when built, then passes them with
 * each emitted Pair to LoginPresenter2.applyLock.
 */
package app.payment;

import android.util.Pair;
import io.reactivex.functions.Consumer;

final class PairResultCallback implements Consumer{
    private final LoginPresenter2 owner;
    private final boolean flag;
    private final long timestamp;

    public PairResultCallback(LoginPresenter2 owner, boolean flag, long timestamp) {
        this.owner = owner;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object value) {
        LoginPresenter2.applyLock(owner, flag, timestamp, (Pair) value);
    }
}
