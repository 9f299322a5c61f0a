/*
 * Base presenter that holds its view through a WeakReference and owns a CompositeDisposable, which
 * BaseActivity clears when it discards the presenter.
 */
package app.payment;

import java.lang.ref.WeakReference;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V> {

    protected WeakReference<V> view;

    protected final CompositeDisposable subscriptions;

    public BasePresenter() {
        subscriptions = new CompositeDisposable();
    }

    public void attach(V view) {
        // Attaching the same view again keeps the existing reference.
        if (this.view != null && this.view.get() == view) return;
        this.view = new WeakReference<>(view);
    }

    protected final boolean isViewAttached() {
        return view != null && view.get() != null;
    }

}
