package app.payment;

import javax.inject.Inject;

/**
 * Loader that passes a String argument to WalletApi.getCard and returns that call's result.
 */
public final class PhoneValidationLoader extends ScheduledLoader {

    private final WalletApi validator;

    @Inject public PhoneValidationLoader(ExecutorProvider executorProvider,
                                         SchedulerProvider schedulerProvider,
                                         ResultScheduler resultScheduler,
                                         WalletApi validator) {
        super(executorProvider, schedulerProvider, resultScheduler);
        this.validator = validator;
    }

    @Override
    protected final Object execute(Object arg) {
        // The argument must be a String; anything else throws ClassCastException.
        return validator.getCard((String) arg);
    }
}
