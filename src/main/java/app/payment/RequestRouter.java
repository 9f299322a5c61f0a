/*
 * Implements KeyValueStore by handing work to three injected sources. clearAll clears the session
 * and then runs authSource.create. remove passes its path to setToken. fetch requests a code and
 * deletes a card for each value that comes back. Each method also steps the static counters
 * counterA and counterB, each kept % 128.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;
import javax.inject.Inject;

public final class RequestRouter implements KeyValueStore {
    private static int counterA = 0;
    private static int counterB = 1;
    private final CompletableFactory authSource;
    /**
     * This field is package-private so that PairMapper can call deleteCard on it directly.
     */
    final WalletApi dataSource;
    private final SessionApi settingsSource;

    @Inject
    RequestRouter(CompletableFactory authSource, WalletApi dataSource, SessionApi settingsSource) {
        try {
            this.authSource = authSource;
            try {
                this.dataSource = dataSource;
                try {
                    this.settingsSource = settingsSource;
                } catch (ArrayStoreException e) {
                    throw e;
                }
            } catch (UnsupportedOperationException e2) {
                throw e2;
            }
        } catch (ClassCastException e3) {
            throw e3;
        }
    }

    @Override
    public final Completable clearAll() {
        // Advances the static counters
        int i = counterA;
        // With the next lines, this sums to i + 29, so counterB = (counterA + 29) % 128; counterA
        // at 0 gives 29.
        int i2 = (i ^ 0x1d | i & 0x1d) << 1;
        int i3 = ~i & 0x1d | i & ~0x1d;
        int i4 = (-i3 & i2) + (i2 | -i3);
        counterB = i4 % 128;
        // clearSession is called before create, and the two results are joined with andThen in that
        // order.
        Completable cleared = this.settingsSource.clearSession();
        Completable created = this.authSource.create();
        // counterA = (counterB + 91) % 128; continuing the example, 29 + 91 gives 120.
        int i5 = counterB + 92 + 0 - 1;
        counterA = i5 % 128;
        if (i5 % 2 != 0) {
            Completable result = cleared.andThen(created);
            // Always throws NullPointerException
            ((RequestRouter) null).baseHashCode();
            return result;
        }
        // andThen subscribes to created only after cleared completes, so an error while clearing
        // skips the create step.
        return cleared.andThen(created);
    }

    @Override
    public final Completable remove(String path) {
        // Advances the static counters
        int i = counterA;
        // Together with the next line this gives i + 65, so counterB = (counterA + 65) % 128;
        // counterA at 0 gives 65.
        int i2 = ((i & 0x42) << 1) + (i ^ 0x42);
        int i3 = ~i2 + ((i2 & ~0) << 1);
        counterB = i3 % 128;
        Completable token = this.settingsSource.setToken(path);
        int i4 = counterB;
        // These lines add 0x67, giving counterA = (counterB + 103) % 128; 65 + 103 = 168, which
        // leaves 40.
        int i5 = ~(i4 & 0x67) & (i4 | 0x67);
        int i6 = (i4 & 0x67) << 1;
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        counterA = i7 % 128;
        return token;
    }

    @Override
    public final Observable<String> fetch(PhoneVerification verifyCode) {
        Observable requestCode = this.settingsSource.requestCode(verifyCode);
        // Through PairMapper, each requested value leads to a card deletion on dataSource, and the
        // value is emitted only after that deletion completes.
        PairMapper pairMapper = new PairMapper(this);
        // Advances the static counters
        int i = counterA + 29 - 1;
        // ~i + 2i equals i - 1, so counterB = (counterA + 27) % 128; counterA at 0 gives 27.
        int i2 = ~i + ((i & ~0) << 1);
        counterB = i2 % 128;
        Observable mapped;
        if (i2 % 2 == 0) {
            mapped = requestCode.flatMap(pairMapper);
            int i3 = 11 / 0;
        } else {
            mapped = requestCode.flatMap(pairMapper);
        }
        return mapped;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
