package app.payment;

import android.annotation.SuppressLint;
import android.util.Pair;
import ir.braralin.core.presentation.ResidCore;

@SuppressLint("CheckResult")
public final class LoginPresenter2 extends BasePresenter {
    static int sequenceA = 0;
    static int sequenceB = 1;
    String errorMessage;
    Pair<Boolean, Boolean> flags;
    PaymentInfo paymentInfo;
    public int state;
    final PaymentUseCase paymentUseCase;
    final AccountRepository accountRepository;
    final SessionUseCase sessionUseCase;
    final WalletUseCase walletUseCase;
    public final FingerprintUseCase fingerprintUseCase;
    final MerchantUseCase merchantUseCase;
    private final TransactionUseCase transactionUseCase;
    String merchantName;
    String merchantSlug;
    boolean verified;

    /**
     * The success value is unboxed, so a null result throws. On failure the fingerprint option is
     * offered again, which needs flags to be set by then.
     */
    static void handleFingerprintResult(LoginPresenter2 presenter, Boolean success) {
        if (success.booleanValue()) {
            presenter.setAuthenticated(true);
            presenter.proceed();
            return;
        }
        if (presenter.isViewAttached()) {
            LoginView view = presenter.viewReference == null ? null : presenter.viewReference.get();
            view.showFingerprintOption(presenter.flags.first.booleanValue());
        }
    }

    /**
     * The error is logged even when no view is attached. The fingerprint option is restored before
     * the error text is shown.
     */
    static void handleFingerprintError(LoginPresenter2 presenter, Throwable error) {
        ErrorLogger.log(error);
        if (!presenter.isViewAttached()) {
            return;
        }
        LoginView view = presenter.viewReference == null ? null : presenter.viewReference.get();
        view.showFingerprintOption(presenter.flags.first.booleanValue());
        view = presenter.viewReference == null ? null : presenter.viewReference.get();
        view.showFingerprintError(ResidCore.getInstance().context.getString(R.string.error_authenticating_fingerprint));
    }

    static void addSubscription(LoginPresenter2 presenter, Subscription subscription) {
        presenter.disposables.add(subscription);
    }

    /**
     * Already verified sessions emit (true, true) without any request. Logged-in but unverified
     * sessions combine the session use case with the stored status. Otherwise the account state is
     * loaded, with a reload flag equal to !verified, and passed to AccountStateHandler.
     */
    static TaskSource checkLoginState(LoginPresenter2 presenter, Boolean isLoggedIn) {
        if (isLoggedIn.booleanValue()) {
            if (presenter.verified) {
                Pair pair = new Pair<>(Boolean.TRUE, Boolean.TRUE);
                return Task.just(pair);
            }
            SessionUseCase useCase = presenter.sessionUseCase;
            Task task = ((Task) useCase.build(null)).subscribeOn(useCase.scheduler).compose(new UseCaseTransformer(useCase));
            Task<Boolean> status = presenter.accountRepository.loadStatus();
            return task.combineWith(new CombineFunction(PairCombiner.INSTANCE, status)).map(ResultMapper.INSTANCE);
        }
        return presenter.accountRepository.loadAccountState(!presenter.verified).flatMap(new AccountStateHandler(presenter));
    }

    /**
     * Errors that handleError reports as handled stop here. Any other error sets state -1, stores
     * the generic message whether or not a view is attached, and is logged.
     */
    static void handleLoginStateError(LoginPresenter2 presenter, Throwable error) {
        try {
            if (presenter.handleError(error)) {
                return;
            }
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                LoginView view = presenter.viewReference == null ? null : presenter.viewReference.get();
                view.showError(presenter.errorMessage);
            }
            ErrorLogger.log(error);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * A true first value continues to the wallet use case. Otherwise the chain fails with a
     * FlowException: a true second value asks for a wallet, a false one asks for a login.
     */
    static TaskSource handleAccountState(LoginPresenter2 presenter, Pair pair) {
        if ((Boolean) pair.first) {
            WalletUseCase useCase = presenter.walletUseCase;
            return ((Task) useCase.build(null)).subscribeOn(useCase.scheduler).compose(new UseCaseTransformer(useCase));
        }
        String message;
        if ((Boolean) pair.second) {
            message = ResidCore.getInstance().context.getString(R.string.must_have_wallet);
        } else {
            message = ResidCore.getInstance().context.getString(R.string.must_be_logged_in);
        }
        return Task.error(new FlowException(message));
    }

    static void loadMerchant(LoginPresenter2 presenter, PaymentInfo info) {
        presenter.paymentInfo = info;
        // an invalid slug is reported, but the merchant request below is still made
        if (presenter.merchantSlug == null || presenter.merchantSlug.isEmpty()) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.merchant_slug_not_valid);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                LoginView view = presenter.viewReference == null ? null : presenter.viewReference.get();
                view.showError(presenter.errorMessage);
            }
        }
        // State 3 marks the merchant load in progress. It replaces the -1 set above on an invalid
        // slug.
        presenter.state = 3;
        if (presenter.isViewAttached()) {
            LoginView view = presenter.viewReference == null ? null : presenter.viewReference.get();
            ResidCore.getInstance().context.getString(R.string.loading_merchant);
            view.showLoading();
        }
        MerchantUseCase useCase = presenter.merchantUseCase;
        ((Task) useCase.build(presenter.merchantSlug)).subscribeOn(useCase.scheduler).compose(new UseCaseTransformer(useCase)).doOnSubscribe(new MerchantSubscribeAction(presenter)).subscribe(new MerchantLoadedAction(presenter), new MerchantErrorAction(presenter));
    }

    /**
     * Follows the same handled-or-generic rule as handleLoginStateError.
     */
    static void handleMerchantError(LoginPresenter2 presenter, Throwable error) {
        try {
            if (!presenter.handleError(error)) {
                presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
                presenter.state = -1;
                if (presenter.isViewAttached()) {
                    LoginView view = presenter.viewReference == null ? null : presenter.viewReference.get();
                    view.showError(presenter.errorMessage);
                }
                ErrorLogger.log(error);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Only the name is kept, and merchant must be non-null.
     */
    static void storeMerchantName(LoginPresenter2 presenter, Merchant merchant) {
        presenter.merchantName = merchant.name;
    }
}
