/*
 * execute ignores its input and returns WalletApi.getProfile's result. Any input, null included,
 * gives the same call.
 */
package app.payment;

import javax.inject.Inject;

public final class SourceSingleRequest extends BaseTransformer {
    private final WalletApi source;
    
    @Override
    protected final Object execute(Object object) {
        // getProfile is invoked as soon as execute runs, not deferred to subscription.
        return source.getProfile();
    }
    
    @Inject
    public SourceSingleRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, WalletApi walletApi) {
        super(executorProvider, schedulerProvider, mainScreenRoute);
        source = walletApi;
    }
}
