package common;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stands for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under the name the code imports.
 */
public final class AppSchedulers {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
