/*
 * Builds LoginPresenter2 instances for injection from fourteen dependencies: get() draws one value
 * from each javax.inject provider, and create() takes the same values directly. Both write the
 * static stateA counter from stateB, which this class only reads, and both return the presenter
 * they just constructed.
 */
package app.payment;

import android.app.Activity;
import javax.inject.Provider;

public final class PaymentPresenterProvider implements Provider2 {
    /**
     * Written on each get() or create() call and never read in this class.
     */
    private static int stateA = 0;
    /**
     * Never written in this class, so it stays 1 and the values derived from it are fixed.
     */
    private static int stateB = 1;
    /**
     * Field names do not match the types they hold (this one supplies SaveLockRequest), so pair
     * each provider with a LoginPresenter2 argument by type and position.
     */
    private Provider<SaveLockRequest> feeProvider;
    private Provider<ConfigLoader> cardProvider;
    private Provider<SourcePendingTask> rateProvider;
    private Provider<CardsLoader> configProvider;
    private Provider<SubmitAttemptRequest> summaryProvider;
    private Provider<NonEmptyStringLoader> userProvider;
    private Provider<Activity> activityProvider;
    private Provider<ProfileLoader3> walletProvider;
    private Provider<SourceValueTask> taxProvider;
    private Provider<StoreResultKeyTask> detailsProvider;
    private Provider<StringKeyRequest> balanceProvider;
    private Provider<StoreValueTask> dialogProvider;
    private Provider<PhoneValidationLoader> limitProvider;
    private Provider<PaymentGateway> sessionProvider;

    /**
     * The parameter order matches the LoginPresenter2 constructor order that get() and create()
     * use, not the field order above.
     */
    public PaymentPresenterProvider(
            Provider<Activity> activityProvider,
            Provider<StoreResultKeyTask> detailsProvider,
            Provider<StoreValueTask> dialogProvider,
            Provider<PaymentGateway> sessionProvider,
            Provider<ProfileLoader3> walletProvider,
            Provider<StringKeyRequest> balanceProvider,
            Provider<NonEmptyStringLoader> userProvider,
            Provider<PhoneValidationLoader> limitProvider,
            Provider<CardsLoader> configProvider,
            Provider<ConfigLoader> cardProvider,
            Provider<SubmitAttemptRequest> summaryProvider,
            Provider<SaveLockRequest> feeProvider,
            Provider<SourceValueTask> taxProvider,
            Provider<SourcePendingTask> rateProvider) {
        this.activityProvider = activityProvider;
        this.detailsProvider = detailsProvider;
        this.dialogProvider = dialogProvider;
        this.sessionProvider = sessionProvider;
        this.walletProvider = walletProvider;
        this.balanceProvider = balanceProvider;
        this.userProvider = userProvider;
        this.limitProvider = limitProvider;
        this.configProvider = configProvider;
        this.cardProvider = cardProvider;
        this.summaryProvider = summaryProvider;
        this.feeProvider = feeProvider;
        this.taxProvider = taxProvider;
        this.rateProvider = rateProvider;
    }

    /**
     * Constructs a [LoginPresenter2] from the provided dependencies.
     */
    @Override
    public final Object get() {
        // i is the divisor for the parity test below.
        int i = 2;
        int i2 = 2 % 2;
        // Each provider's get() is called exactly once per call, in constructor-argument order, so
        // every call builds a fresh presenter; a failing cast or provider leaves no presenter
        // built.
        LoginPresenter2 loginPresenter2 = new LoginPresenter2(
            (android.app.Activity) this.activityProvider.get(),
            (StoreResultKeyTask) this.detailsProvider.get(),
            (StoreValueTask) this.dialogProvider.get(),
            (PaymentGateway) this.sessionProvider.get(),
            (ProfileLoader3) this.walletProvider.get(),
            (StringKeyRequest) this.balanceProvider.get(),
            (NonEmptyStringLoader) this.userProvider.get(),
            (PhoneValidationLoader) this.limitProvider.get(),
            (CardsLoader) this.configProvider.get(),
            (ConfigLoader) this.cardProvider.get(),
            (SubmitAttemptRequest) this.summaryProvider.get(),
            (SaveLockRequest) this.feeProvider.get(),
            (SourceValueTask) this.taxProvider.get(),
            (SourcePendingTask) this.rateProvider.get());
        // The surrounding catch clauses only rethrow, so callers see the same exceptions they
        // would see without them.
        try {
            // With stateB at 1: 1 + 41 = 42, so stateA becomes 42 % 128 = 42, and 42 % 2 == 0
            // skips the branch and reaches the return.
            int i3 = stateB + 41;
            stateA = i3 % 128;
            try {
                if (i3 % i != 0) {
                    ((PaymentPresenterProvider) null).hashCode();
                }
                return loginPresenter2;
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (NullPointerException e2) {
            throw e2;
        }
    }

    /**
     * Builds the same presenter without providers, for callers that already hold each dependency;
     * the parameter names do not name the types, so match arguments by type and position.
     */
    public static LoginPresenter2 create(
            final Activity activity,
            final StoreResultKeyTask getContent,
            final StoreValueTask getSession,
            final PaymentGateway getRepository,
            final ProfileLoader3 getLocal,
            final StringKeyRequest getBalance,
            final NonEmptyStringLoader loadUser,
            final PhoneValidationLoader loadConfig,
            final CardsLoader loadMerchants,
            final ConfigLoader loadCard,
            final SubmitAttemptRequest getFee,
            final SaveLockRequest getFeeCalculation,
            final SourceValueTask getBalanceTaxCalculator,
            final SourcePendingTask getBalanceAverageAmount) {
        int i7 = 2;
        int i = 2 % i7;
        LoginPresenter2 o = new LoginPresenter2(activity, getContent, getSession, getRepository, getLocal, getBalance, loadUser, loadConfig, loadMerchants, loadCard, getFee, getFeeCalculation, getBalanceTaxCalculator, getBalanceAverageAmount);
        try {
            // 1 + 79 = 80, so stateA becomes 80; the presenter is returned either way.
            int i2 = stateB + 79;
            stateA = i2 % 128;
            return o;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }
}
