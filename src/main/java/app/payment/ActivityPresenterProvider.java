/*
 * Builds LoginIntentPresenter instances for injection: get() takes one value from each of four
 * javax.inject providers, and create() takes the same four values directly. Both update the static
 * counter stateA from stateB, which this class never writes.
 */
package app.payment;

import android.app.Activity;
import javax.inject.Provider;

public final class ActivityPresenterProvider implements Provider2 {
    /**
     * Written by get() and create(), but never read in this class.
     */
    private static int stateA = 0;
    /**
     * Stays 1 here, so each value derived from it below is fixed.
     */
    private static int stateB = 1;
    private Provider<VerifyAttemptRequest> walletProvider;
    private Provider<PaymentGateway> sessionProvider;
    private Provider<Activity> activityProvider;
    private Provider<NonEmptyStringLoader> userProvider;

    /**
     * The argument order differs from the field order; get() passes values in
     * LoginIntentPresenter's order: activity, session, user, wallet.
     */
    public ActivityPresenterProvider(Provider<Activity> activityProvider, Provider<PaymentGateway> sessionProvider, Provider<NonEmptyStringLoader> userProvider, Provider<VerifyAttemptRequest> walletProvider) {
        this.activityProvider = activityProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.walletProvider = walletProvider;
    }

    /**
     * Constructs a [LoginIntentPresenter] from the provided dependencies.
     */
    @Override
    public final Object get() {
        int i2 = 2;
        int i = i2 % i2;
        try {
            // Each provider is queried once per call, so each call builds a new presenter; a
            // ClassCastException from the casts is rethrown unchanged.
            final LoginIntentPresenter o = new LoginIntentPresenter(
                    (android.app.Activity) this.activityProvider.get(),
                    (PaymentGateway) this.sessionProvider.get(),
                    (NonEmptyStringLoader) this.userProvider.get(),
                    (VerifyAttemptRequest) this.walletProvider.get());
            // With stateB at 1: 1 + 125 = 126, 126 % 128 = 126 goes to stateA, and 126 % 2 == 0
            // returns o on the next line.
            int i4 = stateB + 125;
            int i5 = i4 % 128;
            stateA = i5;
            if (i4 % 2 == 0) {
                return o;
            }
            ((ActivityPresenterProvider) null).hashCode();
            return o;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    /** Creates a [LoginIntentPresenter] directly from the given dependencies. */
    public static LoginIntentPresenter create(final Activity activity,
                                        final PaymentGateway session,
                                        final NonEmptyStringLoader user,
                                        final VerifyAttemptRequest wallet) {
        int i2 = 2;
        int i = i2 % i2;
        final LoginIntentPresenter loginIntentPresenter = new LoginIntentPresenter(activity, session, user, wallet);
        try {
            // 1 + 107 = 108 goes to stateA; 108 % 2 == 0 picks 28, so the test fails and the later
            // return yields the same presenter.
            int i3 = stateB + 107;
            stateA = i3 % 128;
            if ((i3 % i2 != 0 ? 'R' : 28) != 28) {
                int i4 = i;
                return loginIntentPresenter;
            }
            try {
                return loginIntentPresenter;
            } catch (IllegalArgumentException e) {
                throw e;
            }
        } catch (NullPointerException e2) {
            throw e2;
        }
    }
}
