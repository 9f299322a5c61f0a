/*
 * Single-shot loader for AppConfig that reads it from TransactionStore.getTransactions and,
 * through FilterOperator and ConfigFilter, supplies a second stream that first runs
 * WalletApi.clearCache and then reads the store again. execute and createSingle both return this
 * same stream.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class ConfigLoader extends ScheduledSingleLoader {

    private final TransactionStore profileSource;
    private final WalletApi configValidator;

    @Inject public ConfigLoader(ExecutorProvider executorProvider,
                                SchedulerProvider schedulerProvider,
                                TransactionStore profileSource,
                                WalletApi configValidator) {
        super(executorProvider, schedulerProvider);
        this.profileSource = profileSource;
        this.configValidator = configValidator;
    }

    @Override
    protected final Object execute(Object arg) {
        return buildConfigStream();
    }

    /**
     * Builds a new stream on each call, so every subscription reads the store again.
     */
    @Override protected final Observable createSingle(Object arg) {
        return buildConfigStream();
    }

    private Observable<AppConfig> buildConfigStream() {
        // The fallback is assembled eagerly but, as an RxJava chain, runs clearCache and the
        // second read only when subscribed; andThen starts the re-read only after clearCache
        // completes.
        return profileSource.getTransactions()
                .compose(new FilterOperator(ConfigFilter.INSTANCE,
                        configValidator.clearCache()
                                .andThen(profileSource.getTransactions())));
    }
}
