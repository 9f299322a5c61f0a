/*
 * Builds a RequestRouter from providers for its three sources. Instances come only from of,
 * because the constructor is private. Besides building, get and of update two static counters
 * shared by every instance. get derives counterA from counterB, and of derives counterB from
 * counterA, each result taken % 128.
 */
package app.payment;

import javax.inject.Provider;

/**
 * Each call to get asks all three providers again and builds a new RequestRouter.
 */
public final class ComponentFactory implements fs {
    private static int counterA = 0;
    private static int counterB = 1;
    private final Provider<CompletableFactory> sourceA;
    private final Provider<WalletApi> sourceB;
    private final Provider<SessionApi> sourceC;

    @Override
    public final Object get() {
        RequestRouter router = new RequestRouter((CompletableFactory) this.sourceA.get(), (WalletApi) this.sourceB.get(), (SessionApi) this.sourceC.get());
        // Advances the static counters
        int i = counterB;
        // These three lines add 0x45 to i bit by bit, so counterA = (counterB + 69) % 128; with
        // counterB at 1 that is 70.
        int i2 = ~(i & 0x45) & (i | 0x45);
        int i3 = (i & 0x45) << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        counterA = i4 % 128;
        return router;
    }

    private ComponentFactory(Provider<CompletableFactory> sourceA, Provider<WalletApi> sourceB, Provider<SessionApi> sourceC) {
        try {
            this.sourceA = sourceA;
            try {
                this.sourceB = sourceB;
                try {
                    this.sourceC = sourceC;
                } catch (UnsupportedOperationException e) {
                    throw e;
                }
            } catch (UnsupportedOperationException e2) {
                throw e2;
            }
        } catch (UnsupportedOperationException e3) {
            throw e3;
        }
    }

    public static ComponentFactory of(Provider<CompletableFactory> sourceA, Provider<WalletApi> sourceB, Provider<SessionApi> sourceC) {
        ComponentFactory factory = new ComponentFactory(sourceA, sourceB, sourceC);
        // Advances the static counters
        int i = counterA;
        // These steps reduce to i + 0x25, so counterB = (counterA + 37) % 128; with counterA at 0
        // that is 37.
        int i2 = (i | 0x25) << 1;
        int i3 = -(i ^ 0x25);
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        counterB = i4 % 128;
        return factory;
    }
}
