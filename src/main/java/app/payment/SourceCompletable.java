/*
 * Completable request that ignores its input and returns WalletApi.clearCache's Completable. The
 * inherited transform moves its subscription to the executor.
 */
package app.payment;

import javax.inject.Inject;

public final class SourceCompletable extends CompletableBaseRequest {
    private final WalletApi source;

    @Override
    protected final Object build(Object object) {
        // clearCache is invoked when build runs, on the calling thread.
        return this.source.clearCache();
    }

    @Inject
    public SourceCompletable(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, WalletApi walletApi) {
        super(executorProvider, schedulerProvider);
        this.source = walletApi;
    }
}
