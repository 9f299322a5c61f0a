/*
 * An abstract ScheduledLoader that adds nothing; its constructor passes its three providers
 * straight up.
 */
package app.payment;

public abstract class BaseTransformer extends ScheduledLoader {

    public BaseTransformer(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
    }
}
