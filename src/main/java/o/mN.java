/*
 * Static factory that passes its three providers, in the order given, to ProfileFactory.of and
 * returns what that call builds.
 */
package o;

import app.payment.CardStore;
import app.payment.LockRepository;
import app.payment.ProfileFactory;
import app.payment.TransactionStore;
import javax.inject.Provider;

/**
 * The factory AppComponent2 looks up under this name: ProfileFactory.
 */
public final class mN {
    public static ProfileFactory ˊ(Provider<LockRepository> lockProvider, Provider<CardStore> cardProvider, Provider<TransactionStore> transactionProvider) {
        return ProfileFactory.of(lockProvider, cardProvider, transactionProvider);
    }
}
