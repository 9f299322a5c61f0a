/*
 * Consumer that casts each emitted result to an Intent. It passes the Intent, with the view
 * captured at construction, to the presenter's onShareResult.
 */
package app.payment;

import android.content.Intent;
import android.view.View;
import io.reactivex.functions.Consumer;

final class PresenterIntentConsumer implements Consumer {
    private final TransactionPresenter2 presenter;
    private final View view;

    @Override
    public final void accept(Object result) {
        presenter.onShareResult(view, (Intent) result);
    }

    public PresenterIntentConsumer(TransactionPresenter2 presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }
}
