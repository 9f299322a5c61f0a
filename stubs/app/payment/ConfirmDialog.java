package app.payment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Stands for RxJava 2's io.reactivex.disposables.CompositeDisposable (a final class) under the name the code uses,
 * with the member names its callers use; every call is handed on to a CompositeDisposable.
 */
public final class ConfirmDialog implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean ˎ(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean showResponse(Disposable disposable) {
        return disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public void unsubscribe() {
        disposables.dispose();
    }

    public void release() {
        disposables.dispose();
    }

    public void dismiss() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    public boolean isUnsubscribed() {
        return disposables.isDisposed();
    }
}
