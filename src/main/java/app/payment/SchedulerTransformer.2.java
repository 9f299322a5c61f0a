package app.payment;

/**
 * Moves upstream work onto the provider's executor and delivers items on the main scheduler.
 */
final class SchedulerTransformer implements FlowableTransformer {

    private final ExecutorProvider executor;
    private final SchedulerProvider scheduler;

    public SchedulerTransformer(ExecutorProvider thread, SchedulerProvider schedulerProvider) {
        this.executor = thread;
        this.scheduler = schedulerProvider;
    }

    @Override
    public final Publisher apply(Flowable flowable) {
        ExecutorProvider provider = this.executor;
        SchedulerProvider provider2 = this.scheduler;
        // Where subscribeOn sits in the chain doesn't matter, but observeOn affects only operators
        // added after it.
        return flowable.subscribeOn(provider.getExecutor())
                .observeOn(provider2.getMainScheduler());
    }

}
