/*
 * Provider that builds a new HandlerTask on each get() call, taking the executor, scheduler,
 * result scheduler and key-value store from its four providers at call time.
 */
package app.payment;

import javax.inject.Provider;

public final class HandlerTaskFactory implements Provider2 {
    private Provider<KeyValueStore> handlerProvider;
    private Provider<ExecutorProvider> contextProvider;
    private Provider<SchedulerProvider> clientProvider;
    private Provider<ResultScheduler> optionsProvider;

    /**
     * The store provider is passed last, which matches newHandler's argument order rather than the
     * field declaration order.
     */
    public HandlerTaskFactory(Provider<ExecutorProvider> contextProvider, Provider<SchedulerProvider> clientProvider, Provider<ResultScheduler> optionsProvider, Provider<KeyValueStore> handlerProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.optionsProvider = optionsProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        return newHandler(contextProvider.get(), clientProvider.get(), optionsProvider.get(), handlerProvider.get());
    }

    /**
     * Static builder usable without any providers; get() goes through it after resolving each
     * dependency.
     */
    public static HandlerTask newHandler(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, ResultScheduler resultScheduler, KeyValueStore keyValueStore) {
        return new HandlerTask(executorProvider, schedulerProvider, resultScheduler, keyValueStore);
    }
}
