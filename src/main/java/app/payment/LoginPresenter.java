/*
 * Drives a phone-number login as a state machine held in the int field state. Its states are 1
 * start, 2 checking login status, 3 phone entry, 4 sending the number, 5 code entry with a resend
 * countdown, 6 sending the code, 7 logged in (or checking the wallet), 8 registering a wallet, 9
 * done and -1 fatal error. Public methods take view input and start RxJava requests. Small
 * consumer classes route each result into the static on... callbacks, which set the next state and
 * touch the view only when one is attached. attach redraws the current state, and every request's
 * Disposable is added to subscriptions.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.core.presentation.ResidCore;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.threeten.bp.Instant;
import common.LoginView;

public final class LoginPresenter extends BasePresenter
{
    /**
     * Read from the launching Intent; when true, a login goes on to the wallet check and possibly
     * wallet registration instead of stopping at state 7.
     */
    boolean shouldRegisterWallet;
    String phoneNumber;
    private String activationCode;
    /**
     * Holds only the resend countdown timer set by onPhoneNumberSent; sendPhoneNumber disposes it
     * before sending again, so a resend does not leave the old timer running.
     */
    Disposable subscription;
    int state;
    /**
     * Value of the last countdown tick; in state 5, attach reads 0 as "resend allowed" and any
     * other value as a running countdown.
     */
    int countdownSeconds;
    /**
     * Message for state -1, kept so that attach can show it again on a recreated view.
     */
    String errorMessage;
    /**
     * This counter and the next are only reported by logLoginEvent, and no shown code resets them.
     */
    private int resendCodeCount;
    private int editPhoneNumberCount;
    private final CachedStringRequest getPhoneNumberUseCase;
    final PaymentGateway openWalletUseCase;
    private final HandlerTask sendActivationCodeUseCase;
    private final NonEmptyStringLoader checkLoginStatusUseCase;
    private final CardsLoader checkWalletStatusUseCase;
    private final TransactionStore paymentIdRequest;

    @Inject
    LoginPresenter(Activity activity, TransactionStore paramPaymentIdRequest, PaymentGateway paramOpenWalletUseCase, CachedStringRequest paramGetPhoneNumberUseCase, HandlerTask paramSendActivationCodeUseCase, NonEmptyStringLoader paramCheckLoginStatusUseCase, CardsLoader paramCheckWalletStatusUseCase)
    {
        this.state = 1;
        this.resendCodeCount = 0;
        this.editPhoneNumberCount = 0;
        this.paymentIdRequest = paramPaymentIdRequest;
        this.openWalletUseCase = paramOpenWalletUseCase;
        this.getPhoneNumberUseCase = paramGetPhoneNumberUseCase;
        this.sendActivationCodeUseCase = paramSendActivationCodeUseCase;
        this.checkLoginStatusUseCase = paramCheckLoginStatusUseCase;
        this.checkWalletStatusUseCase = paramCheckWalletStatusUseCase;
        Intent localIntent = activity.getIntent();
        // The extra defaults to true, so a launch without it registers a wallet after login.
        this.shouldRegisterWallet = localIntent.getBooleanExtra("ShouldRegisterWallet", true);
    }

    @Override
    public final void attach(Object paramView)
    {
        super.attach((LoginView)paramView);
        // Each case only redraws, except state 1, which moves to 2 before starting the status
        // check; a later attach during the check then shows progress again instead of sending a
        // second request.
        switch (this.state)
        {
            default:
                break;
            case 1:
                this.state = 2;
                ((LoginView)view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.checking_login_status));
                // Failures reach onLoginStatusError through UnexpectedErrorConsumer.
                checkLoginStatusUseCase.load(null).compose(checkLoginStatusUseCase.transformer).doOnSubscribe(new PresenterNextConsumer(this)).subscribe(new ResultErrorListener(this), new UnexpectedErrorConsumer(this));
                return;
            case 2:
                ((LoginView)view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.checking_login_status));
                return;
            case 3:
                ((LoginView)view.get()).showPhoneEntry();
                return;
            case 4:
                ((LoginView)view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.sending_phone_number));
                return;
            case 5:
                ((LoginView)view.get()).showPhoneNumber(DigitConverter.toPersianDigits(this.phoneNumber));
                // Example: with countdownSeconds 45 the view gets the time formatted for 45
                // seconds after now; with 0 (after onCountdownFinished, or before the first tick)
                // the resend option is shown instead.
                if (this.countdownSeconds == 0)
                {
                    ((LoginView)view.get()).showResendAvailable();
                    return;
                }
                ((LoginView)view.get()).showCountdown(TimeFormatter.formatElapsed(ResidCore.getInstance().context, Instant.now().plusSeconds(this.countdownSeconds)));
                return;
            case 6:
                ((LoginView)view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.sending_activation_code));
                return;
            case 7:
                // Without wallet registration, state 7 is the end of the flow, so success is
                // shown; with it, the check started by checkWalletStatus is still pending.
                if (!this.shouldRegisterWallet)
                {
                    ((LoginView)view.get()).showLoginSuccess(DigitConverter.toPersianDigits(this.phoneNumber));
                    return;
                }
                ((LoginView)view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.checking_wallet_status));
                return;
            case 8:
                ((LoginView)view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.registering_wallet));
                return;
            case 9:
                ((LoginView)view.get()).showLoginSuccess(DigitConverter.toPersianDigits(this.phoneNumber));
                return;
            case -1:
                ((LoginView)view.get()).showErrorMessage(this.errorMessage);
            }
    }

    public final void onPhoneNumberClicked()
    {
        // Counted on every click, even outside state 5 when nothing else happens.
        this.editPhoneNumberCount += 1;
        if (this.state == 5)
        {
            this.state = 3;
            if (isViewAttached()) {
                ((LoginView)view.get()).showPhoneEntry();
            }
        }
    }

    /**
     * Returns true when the back press is used to step from code entry back to phone entry. In any
     * other state it logs an unsuccessful login event and returns false, so the caller handles
     * back itself.
     */
    public final boolean handleBack()
    {
        if (this.state == 5)
        {
            this.state = 3;
            if (isViewAttached()) {
                ((LoginView)view.get()).showPhoneEntry();
            }
            return true;
        }
        logLoginEvent(false);
        return false;
    }

    public final void onPhoneNumberEntered(String paramString)
    {
        // The number is passed through DigitConverter.toEnglishDigits before validation, and this
        // converted string is the one stored and sent.
        paramString = DigitConverter.toEnglishDigits(paramString);
        // Ignored outside state 3, so a second submit while the number is being sent (state 4)
        // starts nothing.
        if (this.state == 3) {
            sendPhoneNumber(paramString);
        }
    }

    public final void onCodeEntered(String paramString)
    {
        paramString = DigitConverter.toEnglishDigits(paramString);
        if (this.state == 5) {
            verifyActivationCode(this.phoneNumber, paramString);
        }
    }

    public final void resendCode()
    {
        // There is no state check here, and the counter rises on every call, even when
        // sendPhoneNumber rejects the number.
        sendPhoneNumber(this.phoneNumber);
        this.resendCodeCount += 1;
    }

    private void sendPhoneNumber(String paramString)
    {
        // blockingFirst waits on the calling thread for the first config the store emits.
        AppConfig localAppConfig = (AppConfig)paymentIdRequest.getTransactions().blockingFirst();
        String str = localAppConfig.persianPhoneNumberRegex;
        Object localObject = str;
        // Falls back to the built-in pattern when the config has no regex; logLoginEvent uses the
        // same fallback.
        if (str == null) {
            localObject = "(0|\\+98)?([ ]|,|-|[()]){0,2}9[0-9]([ ]|,|-|[()]){0,2}(?:[0-9]([ ]|,|-|[()]){0,2}){8}";
        }
        if (!PhoneFormat.matchesPattern(paramString, (String)localObject))
        {
            // Null or empty input gets its own message; this branch is reached only after the
            // pattern check fails.
            if ((paramString == null) || (paramString.isEmpty()))
            {
                ((LoginView)view.get()).showInputError(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.please_enter_phone_number));
                return;
            }
            ((LoginView)view.get()).showInputError(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.phone_not_valid));
            return;
        }
        if (subscription != null) {
            subscription.dispose();
        }
        // Saved before the move to state 4 so that onPhoneNumberError can return to it; on the
        // path from onPhoneNumberEntered it is 3.
        int i = this.state;
        this.phoneNumber = paramString;
        this.state = 4;
        ((LoginView)view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.sending_phone_number));
        // Errors reach onPhoneNumberError through PhoneSendErrorConsumer, carrying the saved state
        // and this number.
        getPhoneNumberUseCase.run(paramString).doOnSubscribe(new PresenterNextConsumer(this)).subscribe(new PhoneSendSuccessConsumer(this, paramString), new PhoneSendErrorConsumer(this, i, paramString));
    }

    private void verifyActivationCode(String paramString1, String paramString2)
    {
        // An empty code is rejected locally, with no request and no change of state.
        if ((paramString2 == null) || (paramString2.isEmpty()))
        {
            ((LoginView)view.get()).showInputError(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.code_not_valid));
            return;
        }
        // Always 5, because onCodeEntered only calls this in state 5.
        int i = this.state;
        this.activationCode = paramString2;
        this.state = 6;
        ((LoginView)view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.sending_activation_code));
        // PhoneVerification gets the code first and the number second; failures go to
        // onActivationCodeError with the saved state.
        sendActivationCodeUseCase.run(new PhoneVerification(paramString2, paramString1)).doOnSubscribe(new PresenterNextConsumer(this)).subscribe(new ActivationSuccessConsumer(this, paramString1), new ActivationErrorConsumer(this, paramString1, i));
    }

    final void checkWalletStatus()
    {
        // Both shown callers set state to 7 before calling, so the saved value is 7 and a Retrofit
        // failure of the check returns to 7.
        int i = this.state;
        this.state = 7;
        if (isViewAttached()) {
            ((LoginView)view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.checking_wallet_status));
        }
        CardsLoader loader = checkWalletStatusUseCase;
        ((Observable)loader.execute(null)).compose(loader.transformer).onErrorResumeNext(new SingleErrorHandler(loader)).doOnSubscribe(new PresenterNextConsumer(this)).subscribe(new PresenterBooleanConsumer(this), new WalletStepErrorConsumer(this, i));
    }

    final void logLoginEvent(boolean paramBoolean)
    {
        // Only a successful login also sends the plain "login" event; the detailed bundle below is
        // sent in both cases.
        if (paramBoolean) {
            ResidCore.trackEvent("login");
        }
        ResidCore.getInstance();
        AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("login");
        event.bundle.putInt("resend_code_count", this.resendCodeCount);
        event.bundle.putInt("edit_phone_number_count", this.editPhoneNumberCount);
        AppConfig localAppConfig = (AppConfig)paymentIdRequest.getTransactions().blockingFirst();
        // Uses the same pattern and fallback as sendPhoneNumber, which assigns phoneNumber only
        // after it passes this check.
        boolean bool = PhoneFormat.matchesPattern(phoneNumber,
                localAppConfig.persianPhoneNumberRegex == null
                ? "(0|\\+98)?([ ]|,|-|[()]){0,2}9[0-9]([ ]|,|-|[()]){0,2}(?:[0-9]([ ]|,|-|[()]){0,2}){8}" : localAppConfig.persianPhoneNumberRegex);
        event.bundle.putBoolean("entered_phone_number", bool);
        event.bundle.putBoolean("success", paramBoolean);
        event.sink.launch(event);
    }

    static void onPhoneNumberSent(LoginPresenter p, String s)
    {
        // Reached once the number is sent; the timer below replaces p.subscription, so a later
        // sendPhoneNumber can stop it.
        p.state = 5;
        if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showPhoneNumber(DigitConverter.toPersianDigits(s));
        }
        // one tick per second drives the resend countdown
        Observable ticks = Observable.interval(1, TimeUnit.SECONDS);
        if (120L < 0L) {
            throw new IllegalArgumentException("count >= 0 required but it was 120");
        }
        // take(120) ends the timer after 120 ticks, which at one tick per second is 120 seconds.
        Observable limitedTicks = ticks.take(120);
        // Ticks are observed on the Android main thread before CountdownConsumer passes them to
        // onCountdownTick.
        p.subscription = limitedTicks.map(CountdownMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new PresenterNextConsumer(p))
                .subscribe(new CountdownConsumer(p), new CountdownErrorConsumer(p), new CountdownCompleteAction(p));
    }

    static void onCountdownTick(LoginPresenter p, Long l)
    {
        // Stored so that attach can redraw the countdown; for example, a value of 30 shows the
        // time formatted for Instant.now() plus 30 seconds.
        p.countdownSeconds = l.intValue();
        if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showCountdown(TimeFormatter.formatElapsed(ResidCore.getInstance().context, Instant.now().plusSeconds(p.countdownSeconds)));
        }
    }

    static void onLoginStatusChecked(LoginPresenter p, Boolean b)
    {
        // A true result skips phone entry and goes straight to state 7; false sends the user to
        // phone entry.
        if (b)
        {
            p.state = 7;
            if (p.shouldRegisterWallet)
            {
                p.checkWalletStatus();
                return;
            }
            if (p.isViewAttached())
            {
                ((LoginView)p.view.get()).showLoginSuccess(DigitConverter.toPersianDigits(p.phoneNumber));
                return;
            }
        }
        else
        {
            p.state = 3;
            if (p.isViewAttached()) {
                ((LoginView)p.view.get()).showPhoneEntry();
            }
        }
    }

    static void onLoginStatusError(LoginPresenter p, Throwable e)
    {
        // A failed status check is not fatal: the presenter falls back to phone entry and only
        // logs the error.
        p.state = 3;
        if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showPhoneEntry();
        }
        ErrorLogger2.logError(e);
    }

    static void addSubscription(LoginPresenter p, Disposable disposable)
    {
        p.subscriptions.add(disposable);
    }

    static void onPhoneNumberError(LoginPresenter p, int previousState, String phone, Throwable e)
    {
        // Retrofit failures can be recovered from: a network-kind error gets the network message
        // and any other kind gets the Retrofit message. The screen for the saved state is then
        // redrawn, and the state is restored even when no view is attached. Any other throwable
        // leads to state -1.
        if (e instanceof RetrofitException)
        {
            if (p.isViewAttached())
            {
                if (((RetrofitException)e).errorKind == RetrofitException.ErrorKind.network) {
                    ((LoginView)p.view.get()).showNetworkError();
                } else {
                    ((LoginView)p.view.get()).showRetrofitError(e);
                }
                // Only states 3 and 5 have a screen redrawn here.
                if (previousState == 3) {
                    ((LoginView)p.view.get()).showPhoneEntry();
                } else if (previousState == 5) {
                    ((LoginView)p.view.get()).showPhoneNumber(DigitConverter.toPersianDigits(phone));
                }
            }
            p.state = previousState;
            return;
        }
        p.errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.resid_unexpected_error_try_again);
        p.state = -1;
        if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showErrorMessage(p.errorMessage);
        }
        ErrorLogger2.logError(e);
    }

    static void onCountdownError(LoginPresenter p, Throwable e)
    {
        // Any failure of the countdown timer is treated as fatal.
        p.errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.resid_unexpected_error_try_again);
        p.state = -1;
        if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showErrorMessage(p.errorMessage);
        }
        ErrorLogger2.logError(e);
    }

    static void onActivationCodeVerified(LoginPresenter p, String s)
    {
        p.state = 7;
        if (p.shouldRegisterWallet) {
            p.checkWalletStatus();
        } else if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showLoginSuccess(DigitConverter.toPersianDigits(s));
        }
        // Logged after either branch, so the success event is sent even while the wallet check is
        // still running.
        p.logLoginEvent(true);
    }

    static void onCountdownFinished(LoginPresenter p)
    {
        // Zero is the value attach reads as "resend allowed" in state 5.
        p.countdownSeconds = 0;
        if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showResendAvailable();
        }
    }

    static void onActivationCodeError(LoginPresenter p, String phone, int previousState, Throwable e)
    {
        if (e instanceof RetrofitException)
        {
            if (p.isViewAttached())
            {
                if (((RetrofitException)e).errorKind == RetrofitException.ErrorKind.network) {
                    ((LoginView)p.view.get()).showNetworkError();
                } else {
                    ((LoginView)p.view.get()).showRetrofitError(e);
                }
                ((LoginView)p.view.get()).showPhoneNumber(DigitConverter.toPersianDigits(phone));
            }
            p.state = previousState;
            return;
        }
        p.errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.resid_unexpected_error_try_again);
        p.state = -1;
        if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showErrorMessage(p.errorMessage);
        }
        ErrorLogger2.logError(e);
    }

    static void onWalletStatusChecked(LoginPresenter p, Boolean b)
    {
        // true means a wallet already exists, so the flow ends in state 9.
        if (b)
        {
            p.state = 9;
            if (p.isViewAttached())
            {
                ((LoginView)p.view.get()).showLoginSuccess(DigitConverter.toPersianDigits(p.phoneNumber));
                return;
            }
        }
        else
        {
            // Saved before the move to 8 so that an open-wallet Retrofit error returns to it; on
            // the path from checkWalletStatus it is 7.
            int i = p.state;
            p.state = 8;
            if (p.isViewAttached()) {
                ((LoginView)p.view.get()).showProgress(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.registering_wallet));
            }
            // The result reaches onWalletOpened through WalletBooleanConsumer, and failures reach
            // onOpenWalletError through PresenterStateErrorConsumer.
            p.openWalletUseCase.openWallet().doOnSubscribe(new PresenterNextConsumer(p)).subscribe(new WalletBooleanConsumer(p), new PresenterStateErrorConsumer(p, i));
        }
    }

    static void onWalletStatusError(LoginPresenter p, int previousState, Throwable e)
    {
        if (e instanceof RetrofitException)
        {
            if (p.isViewAttached())
            {
                if (((RetrofitException)e).errorKind == RetrofitException.ErrorKind.network) {
                    ((LoginView)p.view.get()).showNetworkError();
                } else {
                    ((LoginView)p.view.get()).showRetrofitError(e);
                }
                // With the saved state 7 from checkWalletStatus neither branch applies, so only
                // the error message is shown.
                if (previousState == 3) {
                    ((LoginView)p.view.get()).showPhoneEntry();
                } else if (previousState == 5) {
                    ((LoginView)p.view.get()).showPhoneNumber(DigitConverter.toPersianDigits(p.phoneNumber));
                }
            }
            p.state = previousState;
            return;
        }
        p.errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.resid_unexpected_error_try_again);
        p.state = -1;
        if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showErrorMessage(p.errorMessage);
        }
        ErrorLogger2.logError(e);
    }

    static void onWalletOpened(LoginPresenter p, Boolean b)
    {
        if (b)
        {
            p.state = 9;
            if (p.isViewAttached())
            {
                ((LoginView)p.view.get()).showLoginSuccess(DigitConverter.toPersianDigits(p.phoneNumber));
                return;
            }
        }
        else
        {
            // When no wallet could be opened, the flow ends in state -1 with the must-have-wallet
            // message.
            p.errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.must_have_wallet);
            p.state = -1;
            if (p.isViewAttached()) {
                ((LoginView)p.view.get()).showErrorMessage(p.errorMessage);
            }
        }
    }

    static void onOpenWalletError(LoginPresenter p, int previousState, Throwable e)
    {
        if (e instanceof RetrofitException)
        {
            if (p.isViewAttached())
            {
                if (((RetrofitException)e).errorKind == RetrofitException.ErrorKind.network) {
                    ((LoginView)p.view.get()).showRetrofitError(e);
                }
                if (previousState == 3) {
                    ((LoginView)p.view.get()).showPhoneEntry();
                } else if ((previousState == 5) || (p.state == 7)) {
                    ((LoginView)p.view.get()).showPhoneNumber(DigitConverter.toPersianDigits(p.phoneNumber));
                }
            }
            // Restored even when no view is attached, so the next attach redraws this state.
            p.state = previousState;
            return;
        }
        p.errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.resid_unexpected_error_try_again);
        p.state = -1;
        if (p.isViewAttached()) {
            ((LoginView)p.view.get()).showErrorMessage(p.errorMessage);
        }
        ErrorLogger2.logError(e);
    }
}
