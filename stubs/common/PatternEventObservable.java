/*
 * Stand-in for RxPatternLockView's PatternLockViewCompoundObservable (com.andrognito.rxpatternlockview), which
 * no registry serves: each subscriber gets the view's pattern events until it disposes.
 */
package common;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Each subscriber gets its own listener on the view, which turns the four callbacks into events
 * until disposal; disposal removes the listener on the main thread through MainThreadDisposable.
 */
public final class PatternEventObservable extends Observable<PatternEvent> {
    private final PatternLockView view;

    public PatternEventObservable(PatternLockView view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super PatternEvent> observer) {
        Events events = new Events(view, observer);
        observer.onSubscribe(events);
        view.addPatternLockListener(events);
    }

    static final class Events extends MainThreadDisposable implements PatternLockViewListener {
        private final PatternLockView view;
        private final Observer<? super PatternEvent> observer;

        Events(PatternLockView view, Observer<? super PatternEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onStarted() {
            emit(0, Collections.<PatternLockView.Dot>emptyList());
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            emit(1, progressPattern);
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            emit(2, pattern);
        }

        @Override
        public void onCleared() {
            emit(3, Collections.<PatternLockView.Dot>emptyList());
        }

        private void emit(int type, List<PatternLockView.Dot> pattern) {
            if (!isDisposed()) {
                observer.onNext(new PatternEvent(type, pattern));
            }
        }

        @Override
        protected void onDispose() {
            view.removePatternLockListener(this);
        }
    }
}
