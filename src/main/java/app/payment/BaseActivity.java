/*
 * Base activity that keeps a presenter alive across configuration changes and binds it to a view
 * while the activity is started. The PresenterHolder is handed to the recreated instance as the
 * non-configuration instance and picked up again in onCreate. onStart creates the presenter on
 * first use and attaches the view, and onStop detaches the view. onDestroy discards the presenter
 * only when the activity is not being recreated.
 */
package app.payment;

import android.os.Bundle;

import ir.braralin.core.presentation.ResidCore;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity<P extends BasePresenter<V>, V> extends FirstLaunchActivity {

    static final class RetainedState<P extends BasePresenter> {

        PresenterHolder<P> holder;
        Object retained;

    }

    protected CompositeDisposable disposables;

    public PresenterHolder<P> presenterHolder;

    protected V createView() {
        return null;
    }

    protected P createPresenter() {
        return null;
    }

    protected abstract String getScreenName();

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        final RetainedState<P> retainedState = new RetainedState<>();
        retainedState.holder = presenterHolder;
        retainedState.retained = null;
        return retainedState;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // This is null on a fresh launch. After a configuration change it is the RetainedState
        // returned by onRetainCustomNonConfigurationInstance.
        final RetainedState<P> presenterState = (RetainedState<P>) getLastCustomNonConfigurationInstance();
        this.presenterHolder = presenterState != null ? presenterState.holder : null;
        if (this.presenterHolder == null) {
            this.presenterHolder = new PresenterHolder<>();
        }
        ResidCore.getInstance();
        // Injection and the disposables container are set up before super.onCreate runs.
        ResidCore.getActivityInjector().inject(this);
        disposables = new CompositeDisposable();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        P presenter = presenterHolder.presenter;
        if (presenter == null) {
            presenter = createPresenter();
            presenterHolder.presenter = presenter;
        }
        final V view = createView();
        // If both are null, the screen has no presenter and nothing is attached. If exactly one is
        // null, the subclass is misconfigured, and the activity throws.
        if (presenter != null && view != null) {
            presenter.attach(view);
        } else if (presenter == null && view != null) {
            throw new IllegalStateException("You created a view, but didn't provide a presenter for it");
        } else if (presenter != null) {
            throw new IllegalStateException("You provided a presenter, but didn't create view");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        final P presenter = presenterHolder.presenter;
        if (presenter != null) {
            // Only the view reference is dropped here, so the presenter's subscriptions keep
            // running while the activity is stopped.
            presenter.view = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // During a configuration change the presenter and its subscriptions are kept for the
        // recreated activity, while the activity's own disposables are cleared in both cases.
        if (!isChangingConfigurations()) {
            final BasePresenter presenter = presenterHolder.presenter;
            if (presenter != null) {
                presenterHolder.presenter = null;
                presenter.view = null;
                presenter.subscriptions.clear();
            }
        }
        disposables.clear();
    }

}
