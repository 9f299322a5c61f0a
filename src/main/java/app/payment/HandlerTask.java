package app.payment;

final class HandlerTask extends CompletableRequest {
    private final KeyValueStore handler;
    @Override
    protected final Object execute(Object input) {
        // Input must be a PhoneVerification; any other type throws ClassCastException.
        PhoneVerification verification = (PhoneVerification) input;
        ResponseHolder holder = new ResponseHolder<>(handler.fetch(verification));
        // Passes the result through the installed hook, if any.
        WrapFunction hook = Invoker.wrapHook;
        // The hook is read once into a local, so the null check and the invoke use the same value.
        if (hook == null) {
            return holder;
        }
        return Invoker.invoke(hook, holder);
    }

    @Inject
    HandlerTask(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, ResultScheduler resultScheduler, KeyValueStore keyValueStore) {
        super(executorProvider, schedulerProvider, resultScheduler);
        this.handler = keyValueStore;
    }
}
