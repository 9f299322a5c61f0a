/*
 * Creates a new PhoneValidator from three injected providers on each get call, and instances come
 * only from of. Both get and of read counterA and write counterB. Nothing in this class writes
 * counterA, so it stays at 0 here.
 */
package app.payment;

import javax.inject.Provider;

public final class ProfileFactory implements fs {
    private static int counterA = 0;
    private static int counterB = 1;
    private final Provider<CardStore> cardProvider;
    private final Provider<LockRepository> lockProvider;
    private final Provider<TransactionStore> transactionProvider;

    @Override
    public final Object get() {
        // The providers are passed in lock, card, transaction order to match PhoneValidator's
        // parameters, and each call asks every provider again.
        PhoneValidator validator = new PhoneValidator((LockRepository) this.lockProvider.get(), (CardStore) this.cardProvider.get(), (TransactionStore) this.transactionProvider.get());
        // Advances the static counters
        int i = counterA;
        // This computes i + 0x41, so with counterA at 0 counterB becomes 65.
        int i2 = (i ^ 0x41) + ((i & 0x41) << 1);
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            // Always throws NullPointerException
            ((ProfileFactory) null).baseHashCode();
            return validator;
        }
        return validator;
    }

    private ProfileFactory(Provider<LockRepository> lockProvider, Provider<CardStore> cardProvider, Provider<TransactionStore> transactionProvider) {
        this.lockProvider = lockProvider;
        this.cardProvider = cardProvider;
        this.transactionProvider = transactionProvider;
    }

    /**
     * The parameter order (lock, card, transaction) differs from the field order, so callers must
     * pass the providers in this order.
     */
    public static ProfileFactory of(Provider<LockRepository> lockProvider, Provider<CardStore> cardProvider, Provider<TransactionStore> transactionProvider) {
        ProfileFactory factory = new ProfileFactory(lockProvider, cardProvider, transactionProvider);
        // Advances the static counters
        int i = counterA;
        // This computes i + 0x5f, so with counterA at 0 counterB becomes 95.
        int i2 = (i ^ 0x5f) + ((i & 0x5f) << 1);
        counterB = i2 % 128;
        return factory;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
