/*
 * Action that deletes every row through ContactDao.deleteAll when run, for use with
 * Completable.fromAction.
 */
package app.payment;

import io.reactivex.functions.Action;

final class FlushAction implements Action {

    private final ContactDao manager;

    @Override
    public final void run() {
        this.manager.deleteAll();
    }

    public FlushAction(ContactDao manager) {
        this.manager = manager;
    }
}
