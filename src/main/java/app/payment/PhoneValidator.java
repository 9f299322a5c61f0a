package app.payment;

import app.payment.Ag;
import app.payment.hQ;
import app.payment.ih;
import app.payment.in;

/**
 * Wraps LockRepository and delegates every call to it. Only loadLock and saveLock pass their
 * Charge through the converter, and fetchStatus maps its result through ItemTransformer.
 */
public final class PhoneValidator implements LockApi {

    private final LockRepository service;
    final ProfileLoader2 matcher;
    private final in<Charge, Charge> converter;

    @Ag
    public PhoneValidator(LockRepository lockRepository, CardStore cardStore, TransactionStore configuration) {
        service = lockRepository;
        // The pattern is read once, here, so a later change to the configured regex does not reach
        // an existing instance.
        Transaction transaction = configuration.getTransactions().ॱ();
        String pattern;
        if (transaction.persianPhoneNumberRegex == null) {
            // built-in mobile number pattern when none is configured
            pattern = "(0|\\+98)?([ ]|,|-|[()]){0,2}9[0-9]([ ]|,|-|[()]){0,2}(?:[0-9]([ ]|,|-|[()]){0,2}){8}";
        } else {
            // A configured pattern replaces the built-in one entirely rather than adding to it.
            pattern = transaction.persianPhoneNumberRegex;
        }
        // Assigned before this instance is handed to ProfileLoader, so matcher is already set when
        // the converter receives it.
        this.matcher = new ProfileLoader2(cardStore, true, pattern);
        converter = new ProfileLoader(this);
    }

    @Override
    public final ih<Charge> loadLock(String key) {
        ih<Charge> b;
        b = service.loadLock(key);
        // checkLock, changeLock and updateLock return the repository's Charge without this
        // conversion.
        b = b.ˏ(converter);
        return b;
    }

    @Override
    public final ih<String> readKey(Label uuid) {
        ih<String> b;
        b = service.readKey(uuid);
        return b;
    }

    @Override
    public final hQ removeLock(String key) {
        hQ b;
        b = service.removeKey(key);
        return b;
    }

    @Override
    public final hQ clearLock(String key) {
        hQ b;
        b = service.clearLock(key);
        return b;
    }

    @Override
    public final hQ deleteLock(String key) {
        hQ b;
        b = service.deleteLock(key);
        return b;
    }

    @Override
    public final ih<MerchantLabel> fetchStatus(DemandRequest merchantData) {
        return service.fetchStatus(merchantData)
                .ˋ(new ItemTransformer(this));
    }

    @Override
    public final ih<Charge> checkLock(String key) {
        ih<Charge> b;
        b = service.checkLock(key);
        return b;
    }

    @Override
    public final ih<Charge> changeLock(ConnectionInfo connectionInfo) {
        ih<Charge> b;
        b = service.changeLock(connectionInfo);
        return b;
    }

    @Override
    public final ih<Charge> saveLock(ChargeRequest chargeRequest) {
        ih<Charge> b;
        b = service.saveLock(chargeRequest);
        b = b.ˏ(converter);
        return b;
    }

    @Override
    public final ih<AuthResult> verifyAttempt(PaymentToken auth) {
        ih<AuthResult> b;
        b = service.verifyAttempt(auth);
        return b;
    }

    @Override
    public final ih<AuthResult> submitAttempt(PaymentRequest4 paymentRequest) {
        ih<AuthResult> b;
        b = service.submitAttempt(paymentRequest);
        return b;
    }

    @Override
    public final ih<Charge> updateLock(UpdateRequest updateRequest) {
        ih<Charge> b;
        b = service.updateLock(updateRequest);
        return b;
    }
}
