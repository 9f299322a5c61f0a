/*
 * Builds TransactionPresenter2 instances from seven injected providers. Each get call asks every
 * provider for a value at that moment, so whether dependencies are shared depends on how those
 * providers were bound. The static create builds the same presenter from values already resolved,
 * in the same argument order.
 */
package app.payment;

import android.app.Activity;
import javax.inject.Provider;

public final class PresenterFactory2 implements Provider2 {
    private Provider<NonEmptyStringLoader> stringLoaderProvider;
    private Provider<StringServiceRequest> serviceRequestProvider;
    private Provider<Activity> activityProvider;
    private Provider<TransactionFormatter> formatterProvider;
    private Provider<TransactionLogger> loggerProvider;
    private Provider<PhoneLookupTransformer> phoneLookupProvider;
    private Provider<StringLookupRequest> lookupRequestProvider;

    public PresenterFactory2(
            Provider<Activity> activityProvider,
            Provider<TransactionLogger> loggerProvider,
            Provider<TransactionFormatter> formatterProvider,
            Provider<NonEmptyStringLoader> stringLoaderProvider,
            Provider<StringServiceRequest> serviceRequestProvider,
            Provider<PhoneLookupTransformer> phoneLookupProvider,
            Provider<StringLookupRequest> lookupRequestProvider) {
        this.activityProvider = activityProvider;
        this.loggerProvider = loggerProvider;
        this.formatterProvider = formatterProvider;
        this.stringLoaderProvider = stringLoaderProvider;
        this.serviceRequestProvider = serviceRequestProvider;
        this.phoneLookupProvider = phoneLookupProvider;
        this.lookupRequestProvider = lookupRequestProvider;
    }

    /**
     * Declared as Object to meet the Provider2 override. The argument order (activity, logger,
     * formatter, string loader, service request, phone lookup, lookup request) must match the
     * presenter constructor, since several arguments could be confused if swapped.
     */
    @Override
    public final Object get() {
        return new TransactionPresenter2(
            activityProvider.get(),
            loggerProvider.get(),
            formatterProvider.get(),
            stringLoaderProvider.get(),
            serviceRequestProvider.get(),
            phoneLookupProvider.get(),
            lookupRequestProvider.get());
    }

    /**
     * Takes the same arguments in the same order as the constructor call in get, for callers that
     * already hold the dependencies and need no providers.
     */
    public static TransactionPresenter2 create(
            Activity activity,
            TransactionLogger logger,
            TransactionFormatter formatter,
            NonEmptyStringLoader stringLoader,
            StringServiceRequest serviceRequest,
            PhoneLookupTransformer phoneLookup,
            StringLookupRequest lookupRequest) {
        return new TransactionPresenter2(activity, logger, formatter, stringLoader, serviceRequest, phoneLookup, lookupRequest);
    }
}
