/*
 * Presents a payment flow that an activity launches. The constructor reads the request from the
 * activity's intent, and the steps store a numeric state and their data in fields before touching
 * the view, so attach can redraw or replay a step when a view comes back. refresh starts the
 * chain: onPaymentFlowTransfer stores the balance and requests the merchant, onPaymentFlowList
 * stores the merchant and then either starts verification at once or loads the config, and
 * onPaymentFlowReceipt stores the config and calls openWallet. startVerification, mapPair and the
 * two applyLock methods run the lock check and then choose scheduleTimeout or finishNow, and
 * result handlers such as onPaymentFlowInfo and handleError end in resumeStep, which opens
 * TransactionActivity and finishes the view with a request type. Failures map to states -1, -2 and
 * -3, while finishRequest, sendResult and sendSelectionResult log analytics events.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.transaction.TransactionActivity;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

@SuppressLint("CheckResult")
public final class LoginPresenter2 extends BasePresenter<PaymentView> {
    /**
     * Static, so every presenter instance shares it with sequenceB. Each update is a sum taken
     * modulo 128, which keeps both counters in 0..127. The bit forms used with them are plain
     * additions: (i ^ 0x19) + ((i & 0x19) << 1) equals i + 25, so i = 7 gives 30 + 2 = 32, and (i
     * & x) + (i | x) and ((i | x) << 1) - (i ^ x) both equal i + x.
     */
    static int sequenceA = 0;
    static int sequenceB = 1;
    /**
     * Values set in this class: 1 at construction, 2 wallet loading, 3 merchant loading, 5 charge
     * options loading, 7 wallet shown, 8 lock check, 9 lock prompt, 10 wallet charge, 11 payment
     * start, 12 result ready, -1 and -2 error message, -3 network failure, plus 44 on one branch
     * of finishNow. attach switches on this value to redraw a view that attaches later.
     */
    public int state; // Current flow step
    /**
     * Most collaborators below follow one pattern: load or execute, then compose with the object's
     * own transformer, and execute calls add onErrorResumeNext with a SingleErrorHandler built
     * from that same object.
     */
    public final StoreResultKeyTask dispatcher;
    final StoreValueTask merchantService;
    /**
     * Supplies the login, openWallet and openLock streams used by mapPaymentFlow and mapPair, and
     * is passed to RegisterWalletResultMapper in scheduleTimeout.
     */
    final PaymentGateway analytics;
    private final SourceValueTask scheduler;
    private final SourcePendingTask composerFactory;
    final CardsLoader walletRepository;
    final ProfileLoader3 loginRepository;
    final NonEmptyStringLoader dataSource;
    private final SaveLockRequest settings;
    final PhoneValidationLoader chargeRepository;
    private final StringKeyRequest analytics2;
    private final SubmitAttemptRequest errorHandler;
    final ConfigLoader executor;
    /**
     * applyLock checks for null before it passes the activity to showMessage, but resumeStep calls
     * get() directly, so the activity must still be alive when a result screen opens.
     */
    private final WeakReference<Activity> activityRef;
    // Key material used by decodeString
    private static long keyMask = -5380895270450758822L;
    private static char[] keyChars = {};
    /**
     * When this is null, buildStep creates a new charge through settings; otherwise it fetches the
     * existing charge by this key through analytics2. In auto-start mode onPaymentFlowInfo
     * replaces it with the charge token, and resumeStep receives it as the transaction key.
     */
    String pendingKey;
    /**
     * Passed to chargeRepository in onPaymentFlowTransfer and to ChargeRequest in buildStep. A
     * null or empty value raises the merchant_slug_not_valid error.
     */
    String currency;
    /**
     * The constructor sets this from getLongExtra with a default of -1. openWallet, sendResult,
     * finishRequest and onPaymentFlowList unbox it.
     */
    Long amount;
    String chargeId;
    /**
     * Passed as the last argument of Charge.create: 3 for the sentinel charge and 4 for the
     * network failure in handleError. dispatchPayload stores 2.
     */
    int mode;
    Merchant merchant;
    AppConfig config;
    String errorMessage;
    /**
     * The Balance stored by onPaymentFlowTransfer. A null balance inside it counts as 0 wherever
     * it is read. startVerification and openWallet dereference it without a check, so that handler
     * must have run first.
     */
    Balance currentItem;
    int phase;
    /**
     * Stored by mapPair. first drives setEnabled and setVisible on the view and gates the
     * composerFactory request. When first and second are both false, the flow goes through
     * analytics.openLock.
     */
    Pair<Boolean, Boolean> flags;
    boolean autoStart;
    Charge payload;
    /**
     * first says whether to schedule the timed charge and second holds its timeout. The static
     * applyLock sets it, and applyLockState and attach state 9 read it.
     */
    Pair<Boolean, Long> lockState;
    /**
     * Handed to finishWithResult through resumeStep: 1 for the sentinel charge, 2 for a failed
     * payload from handleError, 3 from dispatchPayload.
     */
    int requestType;
    /**
     * onPaymentFlowBoolean and onFlag set this once the check passes. After that, mapPaymentFlow
     * emits (true, true) for a logged-in session without making requests, and asks login with a
     * reload flag of false.
     */
    boolean confirmed;

    @Override
    public final void attach(PaymentView view) {
        int i1 = sequenceA + 78 - 1;
        sequenceB = i1 % 128;
        super.attach((PaymentView) view);
        // Restores the attached view according to the current state
        switch (state) {
            // -3 follows a network RetrofitException in the failure handlers. A view that attaches
            // later is finished rather than shown the loading view again.
            case -3: {
                Object target;
                if (this.view == null) {
                    int i3 = sequenceA + 86 - 1;
                    sequenceB = i3 % 128;
                    target = null;
                } else {
                    target = this.view.get();
                }
                ((PaymentView) target).finish();
                return;
            }
            // -2 carries the server's own ApiException message, and -1 a generic, slug or lock
            // message. Both cases just show errorMessage again.
            case -2: {
                Object target = this.view == null ? null : this.view.get();
                ((PaymentView) target).showError(errorMessage);
                return;
            }
            case -1: {
                Object target;
                if (this.view == null) {
                    int i3 = sequenceB + 85;
                    sequenceA = i3 % 128;
                    target = null;
                    if (i3 % 2 != 0) {
                        int i4 = 42 / 0;
                    }
                } else {
                    target = this.view.get();
                }
                ((PaymentView) target).showError(errorMessage);
                return;
            }
            // 1 is the constructor's value, so the first attach starts loading through refresh.
            case 1: {
                refresh();
                int i3 = sequenceB;
                int i4 = (i3 ^ 0x19) + ((i3 & 0x19) << 1);
                sequenceA = i4 % 128;
                if (i4 % 2 != 0) {
                    ((LoginPresenter2) null).super$hashCode();
                }
                return;
            }
            case 2: {
                Object target;
                if (this.view == null) {
                    int i3 = sequenceA + 15;
                    sequenceB = i3 % 128;
                    target = null;
                    if (i3 % 2 == 0) {
                        ((LoginPresenter2) null).super$hashCode();
                    }
                } else {
                    target = this.view.get();
                }
                // Cases 2, 3, 5, 8, 10 and 11 mark a request in flight. The looked-up loading
                // string is not passed on, and the view only gets hideLoading.
                PaymentView paymentView = (PaymentView) target;
                ResidCore.getInstance().context.getString(ResIds.Strings.loading_wallet);
                int i3 = sequenceB;
                int i4 = (i3 & 0x4f) + (i3 | 0x4f);
                sequenceA = i4 % 128;
                paymentView.hideLoading();
                int i5 = sequenceA + 14 - 1;
                sequenceB = i5 % 128;
                return;
            }
            case 3: {
                PaymentView paymentView = (PaymentView) (this.view == null ? null : this.view.get());
                Context context = ResidCore.getInstance().context;
                context.getString(ResIds.Strings.loading_merchant);
                paymentView.hideLoading();
                return;
            }
            case 5: {
                Object target;
                if (this.view == null) {
                    target = null;
                } else {
                    target = this.view.get();
                    int i3 = sequenceB + 33;
                    sequenceA = i3 % 128;
                }
                PaymentView paymentView = (PaymentView) target;
                ResidCore.getInstance().context.getString(ResIds.Strings.loading_charge_options);
                int i3 = sequenceA;
                int i4 = ((i3 | 0x31) << 1) - (i3 ^ 0x31);
                sequenceB = i4 % 128;
                paymentView.hideLoading();
                if (i4 % 2 == 0) {
                    int i5 = 63 / 0;
                }
                return;
            }
            // 7 means the config is stored, so openWallet can rebuild the summary or the charge
            // options from fields alone.
            case 7:
                openWallet();
                return;
            case 8: {
                PaymentView paymentView = (PaymentView) (this.view == null ? null : this.view.get());
                Context context = ResidCore.getInstance().context;
                int checkingLock = ResIds.Strings.checking_lock;
                int i3 = sequenceB;
                int i4 = (i3 & 0x49) + (i3 | 0x49);
                sequenceA = i4 % 128;
                context.getString(checkingLock);
                paymentView.hideLoading();
                if (i4 % 2 != 0) {
                    ((LoginPresenter2) null).super$hashCode();
                }
                return;
            }
            // 9 repeats the lock prompt with resume false. That stores 9 again and restarts the
            // composerFactory request when flags.first is true.
            case 9:
                applyLock(lockState, false);
                return;
            case 10: {
                Object target;
                if (this.view == null) {
                    int i3 = sequenceB;
                    int i4 = (i3 ^ 0x27) + ((i3 & 0x27) << 1);
                    sequenceA = i4 % 128;
                    target = null;
                    if (i4 % 2 != 0) {
                        ((LoginPresenter2) null).super$hashCode();
                    }
                } else {
                    target = this.view.get();
                }
                PaymentView paymentView = (PaymentView) target;
                ResidCore.getInstance().context.getString(ResIds.Strings.charging_wallet);
                paymentView.hideLoading();
                return;
            }
            case 11: {
                PaymentView paymentView = (PaymentView) (this.view == null ? null : this.view.get());
                ResidCore.getInstance().context.getString(ResIds.Strings.starting_payment);
                int i3 = sequenceA + 103;
                sequenceB = i3 % 128;
                paymentView.hideLoading();
                if (i3 % 2 == 0) {
                    int i4 = 97 / 0;
                }
                return;
            }
            // 12 replays the result screen from the stored requestType, pendingKey, phase and
            // payload. The first call in handleError's server-body case used payload.token as the
            // key, whereas this call uses pendingKey.
            case 12:
                resumeStep(requestType, pendingKey, phase, payload);
                return;
            default:
                return;
        }
    }

    @Inject
    LoginPresenter2(Activity activity, StoreResultKeyTask dispatcherProvider,
                    StoreValueTask merchantService, PaymentGateway analytics,
                    ProfileLoader3 loginRepository, StringKeyRequest analytics3, NonEmptyStringLoader paymentRepository,
                    PhoneValidationLoader chargeRepository, CardsLoader walletRepository, ConfigLoader configRepositroy,
                    SubmitAttemptRequest multiPayChargeRepository, SaveLockRequest marketingRepository,
                    SourceValueTask payClubCardRepository, SourcePendingTask loyaltyCustomerRepository) {

        state = 1;
        this.dispatcher = dispatcherProvider;
        this.merchantService = merchantService;
        this.analytics = analytics;
        this.walletRepository = walletRepository;
        this.loginRepository = loginRepository;
        this.dataSource = paymentRepository;
        this.chargeRepository = chargeRepository;
        this.settings = marketingRepository;
        this.activityRef = new WeakReference<>(activity);
        this.executor = configRepositroy;
        this.analytics2 = analytics3;
        this.errorHandler = multiPayChargeRepository;
        this.scheduler = payClubCardRepository;
        this.composerFactory = loyaltyCustomerRepository;
        // Reads the five request extras under keys built by decodeString and interned. A missing
        // string extra becomes null, a missing amount -1, and a missing auto-start flag false.
        Intent intent = activity.getIntent();
        pendingKey = intent.getStringExtra(decodeString('\0', 0, 5).intern());
        currency = intent.getStringExtra(decodeString('\0', 5, 12).intern());
        amount = intent.getLongExtra(decodeString('\u55e1', 17, 6).intern(), -1L);
        autoStart = intent.getBooleanExtra(decodeString('\u5529', 23, 10).intern(), false);
        chargeId = intent.getStringExtra(decodeString('\0', 33, 11).intern());
        // Stays 3 for a normal launch and becomes 0 in auto-start mode. It is only used as the
        // phase argument of TransactionActivity.createIntent, through resumeStep.
        phase = 3;
        if (autoStart) {
            phase = 0;
            int i = sequenceA;
            int i1 = ((i | 0x39) << 1) - (i ^ 0x39);
            sequenceB = i1 % 128;
        }
        int i = sequenceA;
        int i1 = (i & 0x2f) + (i | 0x2f);
        sequenceB = i1 % 128;
        if (i1 % 2 == 0) {
            ((LoginPresenter2) null).super$hashCode();
        }
    }

    /**
     * Starts verification for a transaction, with remaining as the timeout argument. It then logs
     * the sendResult event with value as its optional flag and success set to true.
     */
    public final void updateLock(long remaining, boolean value) {
        int i3 = sequenceA;
        int i1 = (i3 ^ 3) + ((i3 & 3) << 1);
        sequenceB = i1 % 128;
        startVerification(true, remaining);
        sendResult(Boolean.valueOf(value), true);
        int i4 = sequenceA + 50 - 1;
        sequenceB = i4 % 128;
    }


    static int counterPrimary = 1;
    static int counterSecondary = 0;

    // Schedules the timeout stored in lockState, or finishes right away
    final void applyLockState() {
        // lockState must already be set by the static applyLock. A null pair member would fail on
        // unboxing.
        if (lockState.first) {
            scheduleTimeout(lockState.second);
        } else {
            finishNow();
        }
    }

    /**
     * Outside auto-start mode, a non-zero balance needs the lock check first: state 8, then the
     * scheduler, PaymentFlowRefreshMapper and PaymentPairMapper chain, and PairResultCallback gets
     * transaction and amount to use later. A zero balance, or auto-start, goes straight to
     * scheduleTimeout(amount) when transaction is true and to finishNow otherwise. For example,
     * balance 0 with transaction true and amount 120 schedules a charge with timeout 120.
     */
    public final void startVerification(boolean transaction, long amount) {
        // A null balance counts as 0. Because the test below is != 0, a negative balance also
        // takes the lock-check path.
        long balance = currentItem.balance == null ? 0L : currentItem.balance;
        if (balance != 0L && !autoStart) {
            state = 8;

            if (isViewAttached()) {
                PaymentView paymentView = view == null ? null : (PaymentView) view.get();
                Context context = ResidCore.getInstance().context;
                context.getString(ResIds.Strings.checking_lock);
                paymentView.hideLoading();
            }

            Observable chain = scheduler.load(null)
                    .compose(scheduler.transformer)
                    .flatMap(new PaymentFlowRefreshMapper(this))
                    .doOnSubscribe(new PaymentFlowResponseConsumer(this))
                    .flatMap(new PaymentPairMapper(this));
            Disposable subscription = chain.subscribe(new PairResultCallback(this, transaction, amount),
                    new PaymentErrorConsumer(this));
            return;
        }

        if (transaction) {
            scheduleTimeout(amount);
        } else {
            finishNow();
        }
    }

    /**
     * With resume true, the pair decides at once, as in applyLockState. With resume false, state 9
     * is stored before the attach check, so a detached presenter shows the prompt when a view
     * attaches. setEnabled follows flags.first, and the composerFactory request starts only when
     * that value is true, with its Disposable added to subscriptions.
     */
    final void applyLock(Pair<Boolean, Long> pair, boolean resume) {
        if (resume) {
            if (pair.first) {
                scheduleTimeout(pair.second.longValue());
                return;
            }
            finishNow();
            return;
        }

        state = 9;
        if (!isViewAttached()) {
            return;
        }

        // The message is shown only while the activity is still referenced, and its text comes
        // from decodeString.
        if (activityRef.get() != null) {
            ResidCore.getInstance();
            Navigator tracker = ResidCore.getUseCaseProvider().getAnalyticsUtil();
            Activity activity = activityRef.get();
            tracker.showMessage(activity, decodeString('\0', 220, 14).intern());
        }

        PaymentView paymentView = view == null ? null : (PaymentView) view.get();
        // flags must already be set by mapPair. Its first value both enables the view and gates
        // the request below.
        paymentView.setEnabled(flags.first.booleanValue());
        if (!flags.first) {
            return;
        }

        // Run the request through its composer and subscribe to the result
        Flowable source = composerFactory.createObservable();
        FlowableTransformer transformer = composerFactory.transformer;
        Flowable observable = source.compose(transformer);
        onPaymentFlowSubscribe(this, observable.subscribe(new PaymentFlagConsumer(this), new PaymentFailureConsumer(this)));
    }

    // Rolling counters that steer the opaque branches in the methods below.
    static int stepCount = 0;
    static int stepIndex = 1;

    /**
     * State 10 marks the wallet charge. The request carries timeout, an empty string and two
     * decoded strings, and runs through errorHandler with its error fallback. Each result is
     * mapped by RegisterWalletResultMapper before PaymentFlowInfoConsumer or
     * PaymentFlowErrorConsumer receives it. Checked exceptions leave through rethrow$ as unchecked
     * ones.
     */
    private void scheduleTimeout(final long timeout) {
        try {
            int i = 2 % 2;
            int i1 = stepCount + 64 - 1;
            stepIndex = i1 % 128;
            this.state = 10;
            if (isViewAttached()) {
                int i2 = stepCount + 111;
                stepIndex = i2 % 128;
                boolean hasReference;
                if (i2 % 2 == 0) {
                    WeakReference<PaymentView> reference = view;
                    int i3 = 18 / 0;
                    hasReference = reference != null;
                } else {
                    hasReference = view != null;
                }
                PaymentView view = null;
                if (hasReference) {
                    view = this.view.get();
                    int i3 = stepCount + 70 - 1;
                    stepIndex = i3 % 128;
                }
                ResidCore.getInstance().context.getString(R.string.charging_wallet);
                view.hideLoading();
                int i4 = stepIndex + 75;
                stepCount = i4 % 128;
            }

            PaymentRequest4 paymentRequest4 = new PaymentRequest4(timeout, "", decodeString((char) 0, 44, 3).intern(), decodeString((char) 0, 47, 5).intern());
            int i5 = ((stepIndex | 0x37) << 1) - (stepIndex ^ 0x37);
            stepCount = i5 % 128;
            Observable executed = (Observable) errorHandler.execute(paymentRequest4);
            if (i5 % 2 != 0) {
                int i6 = 89 / 0;
            }
            Observable apply = executed
                .compose(errorHandler.transformer)
                .onErrorResumeNext(new SingleErrorHandler(errorHandler));

            int i7 = stepCount + 22 - 1;
            stepIndex = i7 % 128;
            PaymentGateway paymentGateway = analytics;
            if (i7 % 2 == 0) {
                int i8 = 18 / 0;
            }
            int i9 = stepCount + 63;
            stepIndex = i9 % 128;
            // Looks up a public no-argument method of Object by a decoded name and invokes it on
            // the gateway. When a reflective failure has a cause, the cause is what propagates;
            // otherwise the failure itself does.
            try {
                Class<?>[] clsArr = null;
                Object[] objArr = null;
                String intern;
                if (i9 % 2 == 0) {
                    intern = decodeString((char) 0, 72, 24).intern();
                } else {
                    intern = decodeString((char) 0, 52, 8).intern();
                }
                Object.class.getMethod(intern,
                        clsArr).invoke(paymentGateway,
                        objArr);
            } catch (Throwable e2) {
                Throwable cause = e2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e2;
            }

            Observable step = apply
                .flatMap(new RegisterWalletResultMapper(paymentGateway))
                .doOnSubscribe(new PaymentFlowResponseConsumer(this));
            PaymentFlowInfoConsumer infoConsumer = new PaymentFlowInfoConsumer(this);
            PaymentFlowErrorConsumer errorConsumer = new PaymentFlowErrorConsumer(this);
            int i10 = (stepCount & 0x1b) + (stepCount | 0x1b);
            stepIndex = i10 % 128;
            step.subscribe(infoConsumer, errorConsumer);
            int i11 = stepCount + 118 - 1;
            stepIndex = i11 % 128;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * State 11 marks the payment start; on the odd-counter branch the value is 44, which attach's
     * switch has no case for. buildStep picks the request. Each emitted Charge passes through
     * PaymentFlowStatusConsumer before the result consumer, and errors go to
     * PaymentFlowThrowableConsumer.
     */
    final void finishNow() {
        int i = 2 % 2;
        int i1 = stepIndex + 53;
        stepCount = i1 % 128;
        boolean attached;
        if (i1 % 2 != 0) {
            this.state = 44;
            attached = isViewAttached();
        } else {
            this.state = 11;
            attached = isViewAttached();
        }
        if (attached) {
            int i2 = (stepCount & 0x4b) + (stepCount | 0x4b);
            stepIndex = i2 % 128;
            boolean hasReference;
            if (i2 % 2 == 0) {
                WeakReference<PaymentView> reference = view;
                int length = ((Object[]) null).length;
                hasReference = reference != null;
            } else {
                hasReference = view != null;
            }
            PaymentView view;
            if (hasReference) {
                view = this.view.get();
            } else {
                view = null;
                int i3 = (stepCount ^ 0x51) + ((stepCount & 0x51) << 1);
                stepIndex = i3 % 128;
            }
            ResidCore.getInstance().context.getString(R.string.starting_payment);
            int i4 = stepIndex + 90 - 1;
            stepCount = i4 % 128;
            view.hideLoading();
        }
        buildStep()
            .doOnNext(new PaymentFlowStatusConsumer(this))
            .doOnSubscribe(new PaymentFlowResponseConsumer(this))
            .subscribe(new PaymentFlowResultConsumer(this), new PaymentFlowThrowableConsumer(this));
        int i5 = ((stepCount | 0x4d) << 1) - (stepCount ^ 0x4d);
        stepIndex = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i6 = ((stepIndex | 0x59) << 1) - (stepIndex ^ 0x59);
        stepCount = i6 % 128;
    }

    /**
     * With no pendingKey, a new charge is requested: ChargeRequest(amount, 0, currency, chargeId)
     * goes through settings. With a key, analytics2 fetches the existing charge by it. Both paths
     * apply the request object's transformer and a SingleErrorHandler fallback, and the stream is
     * returned without subscribing. For example, a null key with amount 50,000 sends
     * ChargeRequest(50000, 0, currency, chargeId).
     */
    private Observable<? extends Charge> buildStep() {
        try {
            int i = 2 % 2;
            int i1 = stepCount + 24 - 1;
            stepIndex = i1 % 128;
            boolean hasKey;
            if (i1 % 2 == 0) {
                String key = pendingKey;
                int i2 = 6 / 0;
                hasKey = key != null;
            } else {
                hasKey = pendingKey != null;
            }
            if (!hasKey) {
                ChargeRequest chargeRequest = new ChargeRequest(this.amount, 0L, this.currency, this.chargeId);
                int i3 = stepIndex + 95;
                stepCount = i3 % 128;
                Observable apply = ((Observable) settings
                    .execute(chargeRequest))
                    .compose(settings.transformer)
                    .onErrorResumeNext(new SingleErrorHandler(settings));
                int i4 = ((stepIndex | 0x3d) << 1) - (stepIndex ^ 0x3d);
                stepCount = i4 % 128;
                if (i4 % 2 != 0) {
                    ((LoginPresenter2) null).superHashCode();
                }
                return apply;
            }
            int i5 = stepIndex + 66 - 1;
            stepCount = i5 % 128;
            Observable execute = (Observable) analytics2.execute(pendingKey);
            if (i5 % 2 != 0) {
                int i6 = 27 / 0;
            }
            Observable subscribeOn = execute.compose(analytics2.transformer);
            SingleErrorHandler singleErrorHandler = new SingleErrorHandler(analytics2);
            int i7 = ((stepCount | 5) << 1) - (stepCount ^ 5);
            stepIndex = i7 % 128;
            Observable apply = subscribeOn.onErrorResumeNext(singleErrorHandler);
            if (i7 % 2 == 0) {
                ((LoginPresenter2) null).superHashCode();
            }
            return apply;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }



    /**
     * Shows the wallet: a summary when the balance covers the amount, otherwise the charge
     * options for topping up the balance.
     */
    final void openWallet(){
        long amount1 = amount;
        // currentItem must be set before this runs. A missing balance inside it counts as 0.
        long leftAmount = (currentItem.balance != null ? currentItem.balance : 0);
        // Balance covers the amount: show the summary.
        if (amount1 <= leftAmount) {
            // When the app runs under the matched package name, report the result directly
            // instead of showing the summary.
            String sourcePkg = ResidCore.getInstance().context.getPackageName();
            // The compared package name comes from decodeString. On a match,
            // startVerification(false, -1) runs the lock check when the balance is non-zero and
            // autoStart is off, and calls finishNow otherwise. sendResult then logs false with
            // success true.
            if (sourcePkg.equals(decodeString('\0', 60, 8).intern())) {
                startVerification(false, -1L);
                sendResult(false, true);
                return;
            }
            long leftAmount1 = currentItem.balance != null ? currentItem.balance : 0;
            view.get().showSummary(
                    merchant,
                    leftAmount1,
                    amount
                            );
            return;
        }
        // Balance < price: compute the extra amount to add.
        long leftAmount2 = currentItem.balance != null ? currentItem.balance : 0;
        long rialAmount = amount - leftAmount2;
        // Minimum recharge amount: AppConfig.lowerTransactionLimit if present, else 10,000.
        long minimumPayment = config.lowerTransactionLimit != null
                ? config.lowerTransactionLimit
                : 10_000L;
        // Example: amount 25,000 and balance 20,000 give a deficit of 5,000, which is raised to
        // the 10,000 default minimum. With a lowerTransactionLimit of 30,000 instead, rialAmount
        // becomes 30,000.
        rialAmount = Math.max(rialAmount, minimumPayment);
        // Only charge options covering at least the balance deficit are shown.
        List<PaymentItem> chargeOptions = config.chargeOptions;
        List<PaymentItem> sorted = new ArrayList<>();
        if (chargeOptions != null) {
            for (PaymentItem t : chargeOptions) {
                // Each option is compared with the raw deficit rather than with rialAmount, and
                // the kept options stay in config order. With a deficit of 5,000, an option of
                // 5,000 is kept and one of 4,000 is dropped.
                if (t.amount >= amount - (currentItem.balance != null ? currentItem.balance : 0))
                    sorted.add(t);
            }
        }
        // A null chargeOptions list reaches the view as an empty list. Alongside it go the
        // balance, the full amount and the top-up raised to the minimum.
        view.get().showTransactions(
                merchant,
                leftAmount2,
                amount,
                rialAmount,
                sorted
                                   );
    }

    static void onPaymentFlowStatus(LoginPresenter2 presenter, Charge charge) {
        presenter.payload = charge;
    }

    /**
     * Stores the given payload, finishes the request successfully and, when the view is
     * attached, resumes the flow with it.
     */
    void dispatchPayload(Charge payload) {
        requestType = 3;
        this.payload = payload;
        mode = 2;
        state = 12;
        // The outcome event is sent before any navigation, so it is logged even when no view is
        // attached. State 12, set above, lets attach call resumeStep later.
        finishRequest(true);
        if(!isViewAttached()){
            return;
        }
        resumeStep(requestType, pendingKey, phase, payload);
    }

    /**
     * Turns a {@link RetrofitException} into a failed payload: first from a payload carried in
     * the error body, then from a network error. Returns whether the error was handled.
     */
    private boolean handleError(Throwable t) throws IOException {
        // Returns false for anything that is not a RetrofitException, and for one with neither a
        // parseable error body nor the network kind; the caller then shows the generic error. An
        // IOException from the converter propagates to the caller.
        if(!(t instanceof RetrofitException)){
            return false;
        }
        // Payload in the error body: rebuild it, falling back to the response message as description.
        RetrofitException ex = (RetrofitException) t;
        ApiResponse<Charge> typedApiResponse = null;
        // The response and its error body must both be present. The body is parsed with the
        // Retrofit instance's own converter for ApiResponse<Charge>.
        if (ex.response != null && ex.response.errorBody() != null) {
            ParameterizedType jsonType = (ParameterizedType) TypeToken.getParameterized(ApiResponse.class, Charge.class).getType();
            Type type = jsonType;
            typedApiResponse = (ApiResponse<Charge>) ex.retrofit.responseBodyConverter(type, new Annotation[0]).convert(ex.response.errorBody());
        }
        if (typedApiResponse != null) {
            payload = typedApiResponse.info;
            // The Charge is rebuilt with its fifth constructor argument set to null. When the
            // server sent no description, the response message takes its place.
            // typedApiResponse.info must be non-null.
            payload = new Charge(payload.amount, payload.commission, payload.destination, payload.token, null, payload.promotion, payload.created, payload.merchant, payload.settleTime, payload.description != null ? payload.description : typedApiResponse.message, payload.referenceCode, payload.outcome);
            requestType = 2;
            mode = 4;
            state = 12;
            finishRequest(false);
            if(!isViewAttached()){
                return true;
            }
            // The key here comes from the parsed payload's token, not from pendingKey.
            resumeStep(requestType, this.payload.token, phase, this.payload);
            return true;
        }
        // Network error: build a failed payload carrying the connection-problem message.
        if (ex.errorKind == RetrofitException.ErrorKind.network) {
            requestType = 2;
            mode = 4;
            // mode 4 is stored first because Charge.create receives it. The connection message
            // takes the argument position that onPaymentFlowInfo fills with chargeId.
            payload = Charge.create(amount, pendingKey, null, merchant, ResidCore.getInstance().context.getString(R.string.network_problem_is_connected), mode);
            state = 12;
            finishRequest(false);
            if(!isViewAttached()){
                return true;
            }
            resumeStep(requestType, pendingKey, phase, this.payload);
            return true;
        }
        return false;
    }



    /**
     * Sets state 2, shows loading and runs the merchant use case. The view must be attached,
     * because hideLoading is called without a null check.
     */
    public final void refresh() {
        try {
            int i = 2 % 2;
            int i2 = sequenceA + 37;
            sequenceB = i2 % 128;
            this.state = 2;
            PaymentView view2;
            if (view != null) {
                view2 = view.get();
            } else {
                int i3 = sequenceB + 1;
                sequenceA = i3 % 128;
                view2 = null;
                int i4 = sequenceA + 1;
                sequenceB = i4 % 128;
            }
            ResidCore.getInstance().context.getString(AppResources2.ResourceIds.loading_wallet);
            int i5 = sequenceB + 109;
            sequenceA = i5 % 128;
            view2.hideLoading();
            // The chain reads from dataSource and two mappers bound to this presenter. Nothing is
            // requested until subscribe below, and the doOnSubscribe consumer sees the Disposable
            // first.
            NonEmptyStringLoader useCase = dataSource;
            Observable operation = useCase.load(null)
                    .compose(useCase.transformer)
                    .doOnSubscribe(new PaymentFlowResponseConsumer(this))
                    .flatMap(new PaymentFlowMapper(this))
                    .flatMap(new PaymentFlowPairMapper(this));
            PaymentFlowTransferConsumer onSuccess = new PaymentFlowTransferConsumer(this);
            PaymentFlowFailureConsumer onError = new PaymentFlowFailureConsumer(this);
            int i6 = sequenceB + 37;
            sequenceA = i6 % 128;
            operation.subscribe(onSuccess, onError);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Opens TransactionActivity with the key, phase and charge, then closes the current view with
     * i as its result, so both the view and activityRef must be live. Callers store state 12
     * first, so a reattach repeats this step.
     */
    final void resumeStep(final int i, final String str, final int i2, final Charge charge) {
        int i3 = 2 % 2;
        int i4 = sequenceA + 5;
        sequenceB = i4 % 128;
        Intent intent = TransactionActivity.createIntent(ResidCore.getInstance().context, str, i2, charge);
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        activityRef.get().startActivity(intent);
        int i5 = sequenceA + 47;
        sequenceB = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        PaymentView paymentView;
        if (view == null) {
            paymentView = null;
            int i6 = sequenceB + 25;
            sequenceA = i6 % 128;
        } else {
            paymentView = view.get();
            int i6 = sequenceB + 83;
            sequenceA = i6 % 128;
        }
        paymentView.finishWithResult(i);
        int i7 = sequenceB + 61;
        sequenceA = i7 % 128;
        if (i7 % 2 != 0) {
            ((LoginPresenter2) null).super$hashCode();
        }
    }

    /**
     * The analytics bundle holds autoStart and amount, holds bool only when it is non-null, and
     * holds two balance flags when a balance is loaded. success is added last, straight into the
     * event bundle.
     */
    public final void sendResult(Boolean bool, boolean success) {
        int i = 2 % 2;
        int i1 = sequenceB + 91;
        sequenceA = i1 % 128;
        String eventName = decodeString('\u63ae', 68, 14).intern();
        Bundle bundle = new Bundle();
        int i2 = sequenceA + 7;
        sequenceB = i2 % 128;
        String autoStartKey;
        if (i2 % 2 == 0) {
            autoStartKey = decodeString('\u5484', 107, 93).intern();
        } else {
            autoStartKey = decodeString('\u5484', 82, 11).intern();
        }
        bundle.putBoolean(autoStartKey, autoStart);
        int i3 = sequenceB + 93;
        sequenceA = i3 % 128;
        String amountKey = decodeString('\0', 93, 14).intern();
        int i4 = sequenceA + 59;
        sequenceB = i4 % 128;
        // amount is unboxed here and relies on the constructor's non-null default of -1.
        bundle.putLong(amountKey, amount.longValue());
        if (i4 % 2 == 0) {
            int i5 = 63 / 0;
        }
        if (bool != null) {
            String flagKey = decodeString('\0', 107, 19).intern();
            int i5 = sequenceB + 87;
            sequenceA = i5 % 128;
            bundle.putBoolean(flagKey, bool);
        }
        if (currentItem != null) {
            String hasBalanceKey = decodeString('\ue5d4', 126, 11).intern();
            int i6 = sequenceB + 15;
            sequenceA = i6 % 128;
            Balance item = currentItem;
            Long itemBalance = item.balance;
            if (i6 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            long balance = itemBalance == null ? 0L : item.balance.longValue();
            boolean positive;
            if (balance > 0L) {
                int i7 = sequenceB + 101;
                sequenceA = i7 % 128;
                positive = i7 % 2 == 0;
            } else {
                positive = false;
                int i7 = sequenceA + 119;
                sequenceB = i7 % 128;
            }
            bundle.putBoolean(hasBalanceKey, positive);
            String coveredKey = decodeString('\0', 137, 28).intern();
            long requested = amount.longValue();
            int i8 = sequenceA + 7;
            sequenceB = i8 % 128;
            item = currentItem;
            long available;
            // A null balance counts as 0, so an amount of 0 still records covered as true. Amount
            // 30,000 with balance 40,000 also records true.
            if (item.balance == null) {
                available = 0L;
                int i9 = sequenceA + 3;
                sequenceB = i9 % 128;
            } else {
                available = item.balance.longValue();
                int i9 = sequenceA + 47;
                sequenceB = i9 % 128;
            }
            boolean covered;
            if (requested <= available) {
                int i10 = sequenceA + 59;
                sequenceB = i10 % 128;
                covered = true;
            } else {
                covered = false;
            }
            bundle.putBoolean(coveredKey, covered);
            int i11 = sequenceA + 121;
            sequenceB = i11 % 128;
        }
        ResidCore.getInstance();
        // The event comes from the analytics helper under the decoded name. putAll copies this
        // bundle in before success is added, and launch sends the event through its own sink.
        AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle(eventName);
        event.bundle.putAll(bundle);
        event.bundle.putBoolean("success", success);
        event.sink.launch(event);
    }

    /**
     * Logs the flags stored by mapPair, second and first under two keys. Both keys are left out
     * while flags is null. onPaymentFlowBoolean calls this with true after confirming.
     */
    public final void sendSelectionResult(boolean success) {
        int i = 2 % 2;
        int i1 = sequenceA + 51;
        sequenceB = i1 % 128;
        String eventName = decodeString('\0', 165, 18).intern();
        Bundle bundle = new Bundle();
        int i2 = sequenceB + 93;
        sequenceA = i2 % 128;
        boolean hasLocation;
        if (i2 % 2 != 0) {
            Pair<Boolean, Boolean> pair = flags;
            int i3 = 26 / 0;
            hasLocation = pair != null;
        } else {
            hasLocation = flags != null;
        }
        if (hasLocation) {
            bundle.putBoolean(decodeString('\0', 183, 8).intern(), flags.second.booleanValue());
            int i3 = sequenceA + 93;
            sequenceB = i3 % 128;
            String firstKey;
            if (i3 % 2 == 0) {
                firstKey = decodeString('\u599e', 4322, 123).intern();
            } else {
                firstKey = decodeString('\u599e', 191, 15).intern();
            }
            int i4 = sequenceB + 61;
            sequenceA = i4 % 128;
            bundle.putBoolean(firstKey, flags.first.booleanValue());
        }
        ResidCore.getInstance();
        UseCaseProvider provider = ResidCore.getUseCaseProvider();
        int i5 = sequenceA + 75;
        sequenceB = i5 % 128;
        AnalyticsEvent event = provider.getAnalyticsUtil().createBundle(eventName);
        if (i5 % 2 == 0) {
            ((LoginPresenter2) null).super$hashCode();
        }
        event.bundle.putAll(bundle);
        int i6 = sequenceB + 115;
        sequenceA = i6 % 128;
        event.bundle.putBoolean("success", success);
        event.sink.launch(event);
    }



	/**
	 * Builds the same bundle as sendResult, without the optional flag and under its own event
	 * name; here the positive-balance flag is simply balance > 0. Callers pass true for a usable
	 * charge and false for the failures built in handleError.
	 */
	void finishRequest(boolean success) {
		final Bundle bundle = new Bundle();
		bundle.putBoolean(decodeString('\u5484', 82, 11).intern(), this.autoStart);
		bundle.putLong(decodeString('\0', 93, 14).intern(), this.amount.longValue());
		if (this.currentItem != null) {
			String positiveBalanceKey = decodeString('\ue5d4', 126, 11).intern();
			Balance item = this.currentItem;
			long balance = item.balance == null ? 0L : item.balance.longValue();
			bundle.putBoolean(positiveBalanceKey, balance > 0L);
			String coversAmountKey = decodeString('\0', 137, 28).intern();
			long requested = this.amount.longValue();
			Balance item2 = this.currentItem;
			long available = item2.balance == null ? 0L : item2.balance.longValue();
			bundle.putBoolean(coversAmountKey, requested <= available);
		}
		String eventName = decodeString('\u1709', 206, 14).intern();
		ResidCore.getInstance();
		Navigator eventFactory = ResidCore.getUseCaseProvider().getAnalyticsUtil();
		AnalyticsEvent outEvent = eventFactory.createBundle(eventName);
		outEvent.bundle.putAll(bundle);
		outEvent.bundle.putBoolean("success", success);
		outEvent.sink.launch(outEvent);
	}

	/**
	 * Auto-start skips the wallet screen, and verification starts at once with the full amount as
	 * its second argument. Otherwise state 5 is stored and the config is requested. The view is
	 * read before the attach check but used only inside it.
	 */
	static void onPaymentFlowList(LoginPresenter2 presenter, Merchant merchant) {
		presenter.merchant = merchant;
		if (presenter.autoStart) {
			presenter.startVerification(true, presenter.amount.longValue());
			return;
		}
		presenter.state = 5;
		Object view = presenter.view == null ? null : presenter.view.get();
		PaymentView paymentView = (PaymentView) view;
		int loadingChargeOptions = R.string.loading_charge_options;
		// The loaded text is not passed on; only the lookup is made
		ResidCore.getInstance().context.getString(loadingChargeOptions);
		if (presenter.isViewAttached()) {
			paymentView.hideLoading();
		}
		ConfigLoader useCase = presenter.executor;
		useCase.load(null).compose(useCase.transformer).doOnSubscribe(new PaymentFlowResponseConsumer(presenter)).subscribe(new PaymentFlowReceiptConsumer(presenter), new PaymentFlowTimeoutConsumer(presenter));
	}

	static void onPaymentFlowBoolean(LoginPresenter2 presenter, Boolean result) {
		// Once a payment is confirmed, later results and errors are ignored, so the two calls below
		// run only once.
		if (!presenter.confirmed) {
			// A false result leaves the choice open: the view is only shown or hidden per
			// flags.first, which must already be set.
			if (!result.booleanValue()) {
				if (presenter.isViewAttached()) {
					Object view = presenter.view == null ? null : presenter.view.get();
					((PaymentView) view).setVisible(presenter.flags.first.booleanValue());
				}
			} else {
				presenter.confirmed = true;
				presenter.applyLockState();
				presenter.sendSelectionResult(true);
			}
		}
	}

	/**
	 * Does nothing after confirmation. Otherwise the generic error is shown and the view is
	 * re-enabled per flags.first, and the error is logged even when no view is attached.
	 */
	static void handlePaymentFlowError(LoginPresenter2 presenter, Throwable e) {
		if (presenter.confirmed) {
			return;
		}
		if (presenter.isViewAttached()) {
			Object view = presenter.view == null ? null : presenter.view.get();
			PaymentView paymentView = (PaymentView) view;
			int unexpectedError = R.string.resid_unexpected_error_try_again;
			paymentView.showError(ResidCore.getInstance().context.getString(unexpectedError));
			Object view2 = presenter.view == null ? null : presenter.view.get();
			((PaymentView) view2).setEnabled(presenter.flags.first.booleanValue());
		}
		ErrorLogger.log(e);
	}

	/**
	 * Loads from merchantService and maps each value with a PaymentFlowBooleanMapper holding flag.
	 * The stream is returned without subscribing.
	 */
	static Observable mapPaymentFlowRefresh(LoginPresenter2 presenter, Boolean flag) {
		StoreValueTask useCase = presenter.merchantService;
		Observable stream = useCase.load(null).compose(useCase.transformer).map(new PaymentFlowBooleanMapper(flag));
		return stream;
	}

	/**
	 * The pair is stored as flags before branching, so later handlers can read it. When both
	 * values are false, the next value comes from analytics.openLock mapped by
	 * PaymentFlowNegationMapper. Otherwise the pair is wrapped as (pair, false), and that second
	 * value is the resume flag the static applyLock reads.
	 */
	static Observable mapPair(LoginPresenter2 presenter, Pair pair) {
		presenter.flags = pair;
		if (!((Boolean) pair.first).booleanValue() && !(Boolean) pair.second) {
			return presenter.analytics.openLock().map(PaymentFlowNegationMapper.INSTANCE);
		}
		return Observable.just(new Pair(pair, Boolean.FALSE));
	}

	static void applyLock(LoginPresenter2 presenter, boolean z, long l, Pair pair) {
		// The lock message is shown only when both loaded flags are false; state -1 marks the error
		// state and stops the flow.
		if (!((Boolean) ((Pair) pair.first).first).booleanValue()) {
			if (!(Boolean) ((Pair) pair.first).second) {
				int mustHaveLock = R.string.must_have_lock_to_pay;
				presenter.errorMessage = ResidCore.getInstance().context.getString(mustHaveLock);
				presenter.state = -1;
				if (presenter.isViewAttached()) {
					Object view = presenter.view == null ? null : presenter.view.get();
					((PaymentView) view).showTitle(presenter.errorMessage);
				}
				return;
			}
		}
		// Stored before applyLock so the lock state is already set when applyLock runs.
		presenter.lockState = new Pair<>(Boolean.valueOf(z), Long.valueOf(l));
		presenter.applyLock(presenter.lockState, ((Boolean) pair.second).booleanValue());
	}

	static void onPaymentFlowInfo(LoginPresenter2 presenter, Charge charge) {
		// The sentinel charge opens directly with mode 3 and request type 1. The result event is sent
		// even if no view is attached.
		if (Charge.isSentinel(charge)) {
			presenter.mode = 3;
			presenter.requestType = 1;
			presenter.payload = Charge.create(presenter.amount, presenter.pendingKey, null, presenter.merchant, presenter.chargeId, presenter.mode);
			presenter.state = 12;
			presenter.finishRequest(true);
			if (presenter.isViewAttached()) {
				presenter.resumeStep(presenter.requestType, presenter.pendingKey, presenter.phase, presenter.payload);
			}
			return;
		}
		// Outside form mode any other charge triggers a new request. In form mode its id is kept
		// and handled.
		if (!presenter.autoStart) {
			presenter.finishNow();
			return;
		}
		// The token replaces pendingKey, and dispatchPayload's resumeStep then uses it as the key.
		presenter.pendingKey = charge.token;
		presenter.dispatchPayload(charge);
	}

	/**
	 * Any config load failure ends in the generic -1 state. The message is shown as the view's
	 * title rather than through showError, and the error is logged with or without a view.
	 */
	static void onPaymentFlowTimeout(LoginPresenter2 presenter, Throwable e) {
		int unexpectedError = R.string.resid_unexpected_error_try_again;
		presenter.errorMessage = ResidCore.getInstance().context.getString(unexpectedError);
		presenter.state = -1;
		if (presenter.isViewAttached()) {
			Object view = presenter.view == null ? null : presenter.view.get();
			((PaymentView) view).showTitle(presenter.errorMessage);
		}
		ErrorLogger.log(e);
	}

    String merchantName;

    /**
     * Works like onPaymentFlowBoolean but has no confirmed guard and sends no selection event.
     * Success confirms and applies lockState, and failure only updates visibility per flags.first.
     */
    static void onFlag(LoginPresenter2 presenter, Boolean success) {
        if (success.booleanValue()) {
            presenter.confirmed = true;
            presenter.applyLockState();
            return;
        }
        if (presenter.isViewAttached()) {
            PaymentView view = presenter.view == null ? null : presenter.view.get();
            view.setVisible(presenter.flags.first.booleanValue());
        }
    }

    /**
     * Logs first. With a view attached, it then resets visibility per flags.first and shows the
     * fingerprint error. confirmed is not checked here.
     */
    static void onFailure(LoginPresenter2 presenter, Throwable error) {
        ErrorLogger.log(error);
        if (!presenter.isViewAttached()) {
            return;
        }
        PaymentView view = presenter.view == null ? null : presenter.view.get();
        view.setVisible(presenter.flags.first.booleanValue());
        view = presenter.view == null ? null : presenter.view.get();
        view.showError(ResidCore.getInstance().context.getString(R.string.error_authenticating_fingerprint));
    }

    /**
     * Adds the Disposable to the base presenter's subscriptions. applyLock and onResponse route
     * their Disposables through here.
     */
    static void onPaymentFlowSubscribe(LoginPresenter2 presenter, Disposable subscription) {
        presenter.subscriptions.add(subscription);
    }

    /**
     * Already verified sessions emit (true, true) without any request. Logged-in but unverified
     * sessions combine the session use case with the stored status. Otherwise the account state is
     * loaded, with a reload flag equal to !confirmed, and passed to PaymentFlowStatusMapper.
     */
    static Observable mapPaymentFlow(LoginPresenter2 presenter, Boolean isLoggedIn) {
        if (isLoggedIn.booleanValue()) {
            if (presenter.confirmed) {
                Pair pair = new Pair<>(Boolean.TRUE, Boolean.TRUE);
                return Observable.just(pair);
            }
            CardsLoader useCase = presenter.walletRepository;
            Observable task = ((Observable) useCase.execute(null)).compose(useCase.transformer).onErrorResumeNext(new SingleErrorHandler(useCase));
            Observable<Boolean> status = presenter.analytics.openWallet();
            // Only true values from the wallet use case pass the filter. If none arrive,
            // analytics.openWallet supplies the value, and each result is mapped by
            // PaymentFlowNotMapper.
            return task.filter(PaymentFlowTruthPredicate.INSTANCE).switchIfEmpty(status).map(PaymentFlowNotMapper.INSTANCE);
        }
        return presenter.analytics.login(!presenter.confirmed).flatMap(new PaymentFlowStatusMapper(presenter));
    }

    /**
     * handleError may turn the failure into a result screen, and only unhandled errors set -1 and
     * show the generic message. An IOException from handleError leaves unchecked through rethrow$.
     */
    static void onPaymentFlowThrowable(LoginPresenter2 presenter, Throwable error) {
        try {
            if (presenter.handleError(error)) {
                return;
            }
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                PaymentView view = presenter.view == null ? null : presenter.view.get();
                view.showError(presenter.errorMessage);
            }
            ErrorLogger.log(error);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * A true first value continues to the wallet use case. Otherwise the chain fails with a
     * ApiException: a true second value asks for a wallet, a false one asks for a login.
     */
    static Observable mapPaymentFlowPair(LoginPresenter2 presenter, Pair pair) {
        if ((Boolean) pair.first) {
            ProfileLoader3 useCase = presenter.loginRepository;
            return ((Observable) useCase.execute(null)).compose(useCase.transformer).onErrorResumeNext(new SingleErrorHandler(useCase));
        }
        String message;
        if ((Boolean) pair.second) {
            message = ResidCore.getInstance().context.getString(R.string.must_have_wallet);
        } else {
            message = ResidCore.getInstance().context.getString(R.string.must_be_logged_in);
        }
        return Observable.error(new ApiException(message));
    }

    static void onPaymentFlowTransfer(LoginPresenter2 presenter, Balance info) {
        presenter.currentItem = info;
        // an invalid slug is reported, but the merchant request below is still made
        if (presenter.currency == null || presenter.currency.isEmpty()) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.merchant_slug_not_valid);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                PaymentView view = presenter.view == null ? null : presenter.view.get();
                view.showError(presenter.errorMessage);
            }
        }
        // State 3 overwrites the -1 set above, so a view that attaches later gets the loading
        // case, not the slug error. A null currency is still passed to chargeRepository.
        presenter.state = 3;
        if (presenter.isViewAttached()) {
            PaymentView view = presenter.view == null ? null : presenter.view.get();
            ResidCore.getInstance().context.getString(R.string.loading_merchant);
            view.hideLoading();
        }
        PhoneValidationLoader useCase = presenter.chargeRepository;
        ((Observable) useCase.execute(presenter.currency)).compose(useCase.transformer).onErrorResumeNext(new SingleErrorHandler(useCase)).doOnSubscribe(new PaymentFlowResponseConsumer(presenter)).subscribe(new PaymentFlowListConsumer(presenter), new PaymentFlowCancelConsumer(presenter));
    }

    /**
     * Follows the same handled-or-generic rule as onPaymentFlowThrowable.
     */
    static void onPaymentFlowError(LoginPresenter2 presenter, Throwable error) {
        try {
            if (!presenter.handleError(error)) {
                presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
                presenter.state = -1;
                if (presenter.isViewAttached()) {
                    PaymentView view = presenter.view == null ? null : presenter.view.get();
                    view.showError(presenter.errorMessage);
                }
                ErrorLogger.log(error);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static void storeMerchantName(LoginPresenter2 presenter, Merchant merchant) {
        presenter.merchantName = merchant.name;
    }


    /**
     * Maps failures to three states. An ApiException, such as the one mapPaymentFlowPair builds,
     * keeps its own message under -2 and is not logged. A non-Retrofit or non-network error gets
     * the generic message under -1 and is logged. A network RetrofitException sets -3 and shows
     * the loading view without logging, and attach later finishes the view.
     */
    static void onPaymentFlowFailure(LoginPresenter2 presenter, Throwable e) {
        if (e instanceof ApiException) {
            presenter.errorMessage = e.getMessage();
            presenter.state = -2;
            if (presenter.isViewAttached()) {
                int p = sequenceA + 31;
                sequenceB = p % 128;
                PaymentView view;
                if (presenter.view == null) {
                    int q = sequenceA + 69;
                    sequenceB = q % 128;
                    view = null;
                    if (q % 2 == 0) {
                        ((LoginPresenter2) null).superHashCode();
                    }
                } else {
                    view = presenter.view.get();
                }
                view.showError(presenter.errorMessage);
            }
            return;
        }
        if (!(e instanceof RetrofitException)) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                int p = sequenceA + 101;
                sequenceB = p % 128;
                if (p % 2 == 0) {
                    int trap = 73 / 0;
                }
                PaymentView view;
                if (presenter.view != null) {
                    view = presenter.view.get();
                } else {
                    int q = sequenceA + 53;
                    sequenceB = q % 128;
                    view = null;
                    if (q % 2 == 0) {
                        int trap = 14 / 0;
                    }
                    int r = sequenceB + 15;
                    sequenceA = r % 128;
                }
                view.showError(presenter.errorMessage);
            }
            ErrorLogger.log(e);
            return;
        }
        if (((RetrofitException) e).errorKind != RetrofitException.ErrorKind.network) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                PaymentView view;
                if (presenter.view != null) {
                    view = presenter.view.get();
                } else {
                    int p = sequenceA + 3;
                    sequenceB = p % 128;
                    view = null;
                }
                view.showError(presenter.errorMessage);
            }
            ErrorLogger.log(e);
            return;
        }
        presenter.state = -3;
        if (presenter.isViewAttached()) {
            int p = sequenceA + 85;
            sequenceB = p % 128;
            if (p % 2 == 0) {
                int trap = 70 / 0;
            }
            PaymentView view;
            if (presenter.view != null) {
                view = presenter.view.get();
            } else {
                int q = sequenceA + 63;
                sequenceB = q % 128;
                view = null;
            }
            view.showLoading();
        }
    }

    /**
     * Same mapping as onPaymentFlowFailure, but with no server-message case. An ApiException that
     * is not a RetrofitException gets the generic -1 message here.
     */
    static void onPaymentFlowCancel(LoginPresenter2 presenter, Throwable e) {
        if (!(e instanceof RetrofitException)) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                (presenter.view == null ? null : presenter.view.get()).showError(presenter.errorMessage);
            }
            ErrorLogger.log(e);
            return;
        }
        int p = sequenceB + 21;
        sequenceA = p % 128;
        if (((RetrofitException) e).errorKind != RetrofitException.ErrorKind.network) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                int q = sequenceB + 119;
                sequenceA = q % 128;
                PaymentView view;
                if (presenter.view == null) {
                    int r = sequenceB + 43;
                    sequenceA = r % 128;
                    view = null;
                    if (r % 2 != 0) {
                        ((LoginPresenter2) null).superHashCode();
                    }
                } else {
                    view = presenter.view.get();
                }
                view.showError(presenter.errorMessage);
            }
            ErrorLogger.log(e);
            return;
        }
        // As in onPaymentFlowFailure, network failures are not logged here, and a later attach
        // finishes the view for -3.
        presenter.state = -3;
        if (presenter.isViewAttached()) {
            int q = sequenceA + 3;
            sequenceB = q % 128;
            if (q % 2 == 0) {
                int trap = 78 / 0;
            }
            PaymentView view = presenter.view == null ? null : presenter.view.get();
            view.showLoading();
            int r = sequenceB + 11;
            sequenceA = r % 128;
            if (r % 2 != 0) {
                int trap = 39 / 0;
            }
        }
    }

    /**
     * The config is stored and the state set before the attach check. A view that attaches later
     * can still render from them even though openWallet is skipped now.
     */
    static void onPaymentFlowReceipt(LoginPresenter2 presenter, AppConfig loadedConfig) {
        int p = sequenceA + 81;
        sequenceB = p % 128;
        presenter.config = loadedConfig;
        presenter.state = 7;
        if (presenter.isViewAttached()) {
            int q = sequenceA + 17;
            sequenceB = q % 128;
            presenter.openWallet();
        }
    }

    /**
     * Uses the same mapping as onPaymentFlowCancel: non-Retrofit and non-network errors become the
     * logged generic -1 state, and network errors become -3 with the loading view.
     */
    static void onError(LoginPresenter2 presenter, Throwable e) {
        if (!(e instanceof RetrofitException)) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                int p = sequenceA + 29;
                sequenceB = p % 128;
                if (p % 2 == 0) {
                    int trap = 61 / 0;
                }
                PaymentView view = presenter.view != null ? presenter.view.get() : null;
                view.showError(presenter.errorMessage);
            }
            ErrorLogger.log(e);
        } else {
            int p = sequenceB + 89;
            sequenceA = p % 128;
            if (((RetrofitException) e).errorKind != RetrofitException.ErrorKind.network) {
                presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
                presenter.state = -1;
                if (presenter.isViewAttached()) {
                    PaymentView view = presenter.view == null ? null : presenter.view.get();
                    view.showError(presenter.errorMessage);
                }
                ErrorLogger.log(e);
                return;
            }
            // Returns right after showLoading when a view is attached. With no view it falls
            // through to the counter step below.
            presenter.state = -3;
            if (presenter.isViewAttached()) {
                PaymentView view = presenter.view == null ? null : presenter.view.get();
                view.showLoading();
                return;
            }
        }
        int r = sequenceB + 31;
        sequenceA = r % 128;
        if (r % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Loads from dataSource on the loader's own scheduler and maps each result through a
     * PaymentFlowBooleanAndMapper built from the given flag. The stream is returned unsubscribed.
     */
    static Observable mapPaymentFlowStatus(LoginPresenter2 presenter, Boolean flag) {
        NonEmptyStringLoader loader = presenter.dataSource;
        Observable stream = loader.load(null).compose(loader.transformer).map(new PaymentFlowBooleanAndMapper(flag));
        int p = sequenceB + 93;
        sequenceA = p % 128;
        if (p % 2 != 0) {
            ((LoginPresenter2) null).superHashCode();
        }
        return stream;
    }

    /**
     * second is always true, so the pair reads (flag, true). Given to mapPaymentFlowPair, such a
     * pair continues when flag is true and otherwise fails with the must_have_wallet message.
     */
    static Pair mapPaymentFlowNot(Boolean flag) {
        Pair<Boolean, Boolean> pair = new Pair<>(flag, Boolean.TRUE);
        int p = sequenceA + 59;
        sequenceB = p % 128;
        return pair;
    }

    static Pair mapPaymentFlowBoolean(Boolean first, Boolean second) {
        Pair<Boolean, Boolean> pair = new Pair<>(first, second);
        int p = sequenceA + 29;
        sequenceB = p % 128;
        return pair;
    }

    /**
     * Builds ((false, flag), true), the shape the static applyLock reads: true is the resume flag,
     * and flag decides between the lock error and storing lockState.
     */
    static Pair mapPaymentFlowNegation(Boolean flag) {
        Pair<Pair<Boolean, Boolean>, Boolean> pair = new Pair<>(new Pair<>(Boolean.FALSE, flag), Boolean.TRUE);
        int p = sequenceA + 123;
        sequenceB = p % 128;
        if (p % 2 == 0) {
            ((LoginPresenter2) null).superHashCode();
        }
        return pair;
    }

    static Pair mapPaymentFlowBooleanAnd(Boolean first, Boolean second) {
        Pair<Boolean, Boolean> pair = new Pair<>(first, second);
        int p = sequenceB + 63;
        sequenceA = p % 128;
        return pair;
    }

    // Rebuilds a string from keyChars, mixing in the key and keyMask.
    private static String decodeString(char key, int offset, int length) {
        int p = sequenceB + 69;
        sequenceA = p % 128;
        char[] out;
        int start;
        if (p % 2 != 0) {
            out = new char[length];
            start = 1;
        } else {
            out = new char[length];
            start = 0;
        }
        while (start < length) {
            try {
                int next = sequenceB + 21;
                sequenceA = next % 128;
                if (next % 2 == 0) {
                    // Each char XORs key, start times keyMask and keyChars[offset + start], and
                    // the char cast keeps the low 16 bits. The slice read runs from offset to
                    // offset + length - 1.
                    out[start] = (char) (key ^ (start * keyMask) ^ keyChars[offset + start]);
                    start++;
                } else {
                    out[start] = (char) (key * (keyChars[offset / start] - (start / keyMask)));
                    start += 101;
                }
                int m = 2 % 2;
            } catch (Exception e) {
                throw e;
            }
        }
        return new String(out);
    }

    /**
     * Hands the Disposable to onPaymentFlowSubscribe, so it joins the presenter's subscriptions.
     */
    static void onResponse(LoginPresenter2 presenter, Disposable response) {
        int p = sequenceB + 71;
        sequenceA = p % 128;
        onPaymentFlowSubscribe(presenter, response);
        int q = sequenceA + 7;
        sequenceB = q % 128;
        if (q % 2 == 0) {
            ((LoginPresenter2) null).superHashCode();
        }
    }

    /**
     * Casts to the inferred unchecked type and throws, so checked exceptions leave methods that
     * declare no throws clause. The RuntimeException return type is never produced; it only lets
     * callers write throw rethrow$(th).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
