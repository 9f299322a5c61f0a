/*
 * Action whose run is empty; the App argument is not kept.
 */
package app.payment;

import io.reactivex.functions.Action;

final class SuccessListener implements Action {

    SuccessListener(App app) {
    }

    @Override
    public final void run() {
    }
}
