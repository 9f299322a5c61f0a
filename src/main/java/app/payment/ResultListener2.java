package app.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class ResultListener2 implements Consumer {
    private final LockPresenter presenter;

    public ResultListener2(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // Tracks each subscription in the presenter. The argument must be a Disposable or the
        // cast fails.
        presenter.subscriptions.add((Disposable) obj);
    }
}
