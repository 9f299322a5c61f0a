/*
 * Implements LockApi by forwarding each call to the injected LockRepository, which does the actual
 * work. Only loadLock and saveLock pass their results through the shared converter, and
 * fetchStatus flat-maps its results through an ItemTransformer built with this instance. The
 * constructor reads the transaction config once to pick a phone regex, then gives that regex, the
 * card store and true to the ProfileLoader2 held in matcher.
 */
package app.payment;

import javax.inject.Inject;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class PhoneValidator implements LockApi {
    static final String PHONE_PATTERN = "(0|\\+98)?([ ]|,|-|[()]){0,2}9[0-9]([ ]|,|-|[()]){0,2}(?:[0-9]([ ]|,|-|[()]){0,2}){8}";

    private final LockRepository service;
    final ProfileLoader2 matcher;
    private final io.reactivex.ObservableTransformer<Charge, Charge> converter;

    @Inject
    public PhoneValidator(LockRepository lockRepository, CardStore cardStore, TransactionStore configuration) {
        service = lockRepository;
        // blockingFirst holds the injecting thread until the config stream emits, and throws if
        // that stream completes without emitting, so construction fails with it.
        AppConfig transaction = configuration.getTransactions().blockingFirst();
        String pattern;
        if (transaction.persianPhoneNumberRegex == null) {
            // built-in mobile number pattern when none is configured
            pattern = PHONE_PATTERN;
        } else {
            // A configured regex replaces PHONE_PATTERN completely rather than being combined with
            // it.
            pattern = transaction.persianPhoneNumberRegex;
        }
        this.matcher = new ProfileLoader2(cardStore, true, pattern);
        // Created last because it receives this, so service and matcher are already assigned when
        // it is built.
        converter = new ProfileLoader(this);
    }

    @Override
    public final Observable<Charge> loadLock(String key) {
        Observable<Charge> b;
        b = service.loadLock(key);
        // compose applies the converter to the repository stream, while checkLock, changeLock and
        // updateLock return the repository's Charge stream unconverted.
        b = b.compose(converter);
        return b;
    }

    @Override
    public final Observable<String> readKey(Label uuid) {
        Observable<String> b;
        b = service.readKey(uuid);
        return b;
    }

    @Override
    public final Completable removeLock(String key) {
        Completable b;
        b = service.removeKey(key);
        return b;
    }

    @Override
    public final Completable clearLock(String key) {
        Completable b;
        b = service.clearLock(key);
        return b;
    }

    @Override
    public final Completable deleteLock(String key) {
        Completable b;
        b = service.deleteLock(key);
        return b;
    }

    @Override
    public final Observable<MerchantLabel> fetchStatus(DemandRequest merchantData) {
        // Each repository emission is mapped by ItemTransformer to an inner Observable, and the
        // emissions of those inner streams are merged into one stream of MerchantLabel.
        return service.fetchStatus(merchantData)
                .flatMap(new ItemTransformer(this));
    }

    @Override
    public final Observable<Charge> checkLock(String key) {
        Observable<Charge> b;
        b = service.checkLock(key);
        return b;
    }

    @Override
    public final Observable<Charge> changeLock(ConnectionInfo connectionInfo) {
        Observable<Charge> b;
        b = service.changeLock(connectionInfo);
        return b;
    }

    @Override
    public final Observable<Charge> saveLock(ChargeRequest chargeRequest) {
        Observable<Charge> b;
        b = service.saveLock(chargeRequest);
        b = b.compose(converter);
        return b;
    }

    @Override
    public final Observable<AuthResult> verifyAttempt(PaymentToken auth) {
        Observable<AuthResult> b;
        b = service.verifyAttempt(auth);
        return b;
    }

    @Override
    public final Observable<AuthResult> submitAttempt(PaymentRequest4 paymentRequest) {
        Observable<AuthResult> b;
        b = service.submitAttempt(paymentRequest);
        return b;
    }

    @Override
    public final Observable<Charge> updateLock(UpdateRequest updateRequest) {
        Observable<Charge> b;
        b = service.updateLock(updateRequest);
        return b;
    }
}
