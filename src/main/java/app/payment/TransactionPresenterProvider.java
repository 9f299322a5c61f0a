/*
 * Builds TransactionPresenter instances for injection, through get() from five providers or
 * through create() from values in hand. The two methods share two static counters: get() writes
 * stateA from stateB, and create() writes stateB from stateA.
 */
package app.payment;

import android.app.Activity;
import javax.inject.Provider;

public final class TransactionPresenterProvider implements Provider2 {
    /**
     * Always even: it starts at 0, and get() derives it from odd stateB plus 65, which mod 128
     * keeps even.
     */
    private static int stateA = 0;
    /**
     * Always odd: it starts at 1, and create() derives it from even stateA plus 97, which mod 128
     * keeps odd.
     */
    private static int stateB = 1;
    private Provider<CardsLoader> configProvider;
    private Provider<Activity> activityProvider;
    private Provider<FetchStatusRequest> walletProvider;
    private Provider<NonEmptyStringLoader> userProvider;
    private Provider<PaymentGateway> sessionProvider;

    public TransactionPresenterProvider(
            Provider<Activity> activityProvider,
            Provider<PaymentGateway> sessionProvider,
            Provider<NonEmptyStringLoader> userProvider,
            Provider<FetchStatusRequest> walletProvider,
            Provider<CardsLoader> configProvider) {
        this.activityProvider = activityProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.walletProvider = walletProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        int i2 = 2;
        int i = i2 % i2;
        try {
            // Each provider is read once per call, in constructor order, so every call builds a
            // new presenter.
            final TransactionPresenter o = new TransactionPresenter(
                    (android.app.Activity) this.activityProvider.get(),
                    (PaymentGateway) this.sessionProvider.get(),
                    (NonEmptyStringLoader) this.userProvider.get(),
                    (FetchStatusRequest) this.walletProvider.get(),
                    (CardsLoader) this.configProvider.get());
            // With stateB at 1: 1 + 65 = 66, which is stored in stateA.
            int i3 = stateB + 65;
            stateA = i3 % 128;
            return o;
        } catch (NullPointerException e4) {
            throw e4;
        }
    }

    public static TransactionPresenter create(final Activity activity,
                                        final PaymentGateway session,
                                        final NonEmptyStringLoader user,
                                        final FetchStatusRequest wallet,
                                        final CardsLoader config) {
        int i = 2;
        int i2 = 2 % i;
        final TransactionPresenter presenter = new TransactionPresenter(activity, session, user, wallet, config);
        try {
            // stateA is even, so i3 is odd and the test fails: from 0, 0 + 97 = 97 goes to stateB,
            // and 97 % 2 == 1 reaches the final return.
            int i3 = stateA + 97;
            stateB = i3 % 128;
            if (i3 % i == 0) {
                int length = ((Object[]) null).length;
                return presenter;
            }
            return presenter;
        } catch (ClassCastException e3) {
            throw e3;
        }
    }
}
