package app.payment;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stands for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers.mainThread() under the names the code
 * calls it by.
 */
public final class MainScheduler {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getInstance() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler instance() {
        return AndroidSchedulers.mainThread();
    }
}
