package app.payment;

/**
 * Each call to ˎ asks all three providers again and builds a new RequestRouter.
 */
public final class ComponentFactory implements fs {
    private static int counterA = 0;
    private static int counterB = 1;
    private final Ak<CompletableFactory> sourceA;
    private final Ak<WalletApi> sourceB;
    private final Ak<SessionApi> sourceC;

    @Override
    public final Object ˎ() {
        RequestRouter router = new RequestRouter((CompletableFactory) this.sourceA.ˎ(), (WalletApi) this.sourceB.ˎ(), (SessionApi) this.sourceC.ˎ());
        // Advances the static counters
        int i = counterB;
        // The net effect is counterA = (counterB + 0x45) % 128. With counterB at 1 this gives 70.
        int i2 = ~(i & 0x45) & (i | 0x45);
        int i3 = (i & 0x45) << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        counterA = i4 % 128;
        return router;
    }

    private ComponentFactory(Ak<CompletableFactory> sourceA, Ak<WalletApi> sourceB, Ak<SessionApi> sourceC) {
        // Each catch rethrows the same exception, so these behave as plain field assignments.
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

    public static ComponentFactory of(Ak<CompletableFactory> sourceA, Ak<WalletApi> sourceB, Ak<SessionApi> sourceC) {
        ComponentFactory factory = new ComponentFactory(sourceA, sourceB, sourceC);
        // Advances the static counters
        int i = counterA;
        // The net effect is counterB = (counterA + 0x25) % 128. With counterA at 0 this gives 37.
        int i2 = (i | 0x25) << 1;
        int i3 = -(i ^ 0x25);
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        counterB = i4 % 128;
        return factory;
    }
}
