/*
 * Stand-in for RxActivityResults (com.mohamadamin.rxactivityresults), which no registry serves: start(intent),
 * subscribed on the main thread, starts the activity from a headless fragment of the given activity and emits
 * its result, then completes.
 */
package com.mohamadamin.rxactivityresults;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxActivityResults {
    private static final String TAG = "RxActivityResults";

    private final Activity activity;
    private boolean logging;

    public RxActivityResults(Activity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public Observable<ActivityResult> start(final Intent intent) {
        return Observable.create(new ObservableOnSubscribe<ActivityResult>() {
            @Override
            public void subscribe(ObservableEmitter<ActivityResult> emitter) {
                FragmentManager fragmentManager = activity.getFragmentManager();
                ResultFragment fragment = (ResultFragment) fragmentManager.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new ResultFragment();
                    fragmentManager.beginTransaction().add(fragment, TAG).commit();
                    fragmentManager.executePendingTransactions();
                }
                fragment.logging = logging;
                fragment.start(intent, emitter);
            }
        });
    }

    public static class ResultFragment extends Fragment {
        private final SparseArray<ObservableEmitter<ActivityResult>> pending = new SparseArray<>();
        private int nextRequestCode = 1;
        boolean logging;

        void start(Intent intent, ObservableEmitter<ActivityResult> emitter) {
            int requestCode = nextRequestCode++;
            pending.put(requestCode, emitter);
            if (logging) {
                Log.d(TAG, "start " + intent + " for request " + requestCode);
            }
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ObservableEmitter<ActivityResult> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            if (logging) {
                Log.d(TAG, "result " + resultCode + " for request " + requestCode);
            }
            emitter.onNext(new ActivityResult(resultCode, data));
            emitter.onComplete();
        }
    }
}
