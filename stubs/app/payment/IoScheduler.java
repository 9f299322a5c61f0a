package app.payment;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Stands for RxJava 2's io.reactivex.schedulers.Schedulers.io() under the names the code calls it by.
 */
public final class IoScheduler {
    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler getInstance() {
        return Schedulers.io();
    }

    public static Scheduler instance() {
        return Schedulers.io();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
