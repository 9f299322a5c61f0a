package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import ir.braralin.core.presentation.ResidCore;
import java.lang.ref.WeakReference;

@SuppressLint("CheckResult")
public final class LoginPresenter2 extends BasePresenter {
    static int sequenceA = 0;
    static int sequenceB = 1;
    public int state;
    public final StoreResultKeyTask dispatcher;
    final StoreValueTask merchantService;
    final PaymentGateway analytics;
    private final SourceValueTask scheduler;
    private final SourcePendingTask composerFactory;
    final CardsLoader walletRepository;
    final ProfileLoader3 loginRepository;
    final NonEmptyStringLoader dataSource;
    private final QdRequest settings;
    final PhoneValidationLoader chargeRepository;
    private final StringKeyRequest analytics2;
    private final QvRequest errorHandler;
    final ConfigLoader executor;
    private final WeakReference<Activity> activityRef;
    // Key material used by decodeString
    private static long keyMask = -5380895270450758822L;
    private static char[] keyChars = {};
    String pendingKey;
    String currency;
    Long amount;
    String chargeId;
    int mode;
    Merchant merchant;
    AppConfig config;
    String errorMessage;
    Balance balance;
    int phase;
    Pair<Boolean, Boolean> flags;
    boolean autoStart;
    Charge payload;
    Pair<Boolean, Long> lockState;
    int requestType;
    boolean confirmed;

    @Override
    public final void attach(Object view) {
        int i1 = sequenceA + 78 - 1;
        sequenceB = i1 % 128;
        super.attach((PaymentView) view);
        // Restores the attached view according to the current state
        switch (state) {
            case -3: {
                Object target;
                if (viewRef == null) {
                    int i3 = sequenceA + 86 - 1;
                    sequenceB = i3 % 128;
                    target = null;
                } else {
                    target = viewRef.get();
                }
                ((PaymentView) target).finish();
                return;
            }
            case -2: {
                Object target = viewRef == null ? null : viewRef.get();
                ((PaymentView) target).showError(errorMessage);
                return;
            }
            case -1: {
                Object target;
                if (viewRef == null) {
                    int i3 = sequenceB + 85;
                    sequenceA = i3 % 128;
                    target = null;
                    if (i3 % 2 != 0) {
                        int i4 = 42 / 0;
                    }
                } else {
                    target = viewRef.get();
                }
                ((PaymentView) target).showError(errorMessage);
                return;
            }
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
                if (viewRef == null) {
                    int i3 = sequenceA + 15;
                    sequenceB = i3 % 128;
                    target = null;
                    if (i3 % 2 == 0) {
                        ((LoginPresenter2) null).super$hashCode();
                    }
                } else {
                    target = viewRef.get();
                }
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
                PaymentView paymentView = (PaymentView) (viewRef == null ? null : viewRef.get());
                Context context = ResidCore.getInstance().context;
                context.getString(ResIds.Strings.loading_merchant);
                paymentView.hideLoading();
                return;
            }
            case 5: {
                Object target;
                if (viewRef == null) {
                    target = null;
                } else {
                    target = viewRef.get();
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
            case 7:
                resumeLogin();
                return;
            case 8: {
                PaymentView paymentView = (PaymentView) (viewRef == null ? null : viewRef.get());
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
            case 9:
                applyLock(lockState, false);
                return;
            case 10: {
                Object target;
                if (viewRef == null) {
                    int i3 = sequenceB;
                    int i4 = (i3 ^ 0x27) + ((i3 & 0x27) << 1);
                    sequenceA = i4 % 128;
                    target = null;
                    if (i4 % 2 != 0) {
                        ((LoginPresenter2) null).super$hashCode();
                    }
                } else {
                    target = viewRef.get();
                }
                PaymentView paymentView = (PaymentView) target;
                ResidCore.getInstance().context.getString(ResIds.Strings.charging_wallet);
                paymentView.hideLoading();
                return;
            }
            case 11: {
                PaymentView paymentView = (PaymentView) (viewRef == null ? null : viewRef.get());
                ResidCore.getInstance().context.getString(ResIds.Strings.starting_payment);
                int i3 = sequenceA + 103;
                sequenceB = i3 % 128;
                paymentView.hideLoading();
                if (i3 % 2 == 0) {
                    int i4 = 97 / 0;
                }
                return;
            }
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
                    QvRequest multiPayChargeRepository, QdRequest marketingRepository,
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
        Intent intent = activity.getIntent();
        pendingKey = intent.getStringExtra(decodeString('\0', 0, 5).intern());
        currency = intent.getStringExtra(decodeString('\0', 5, 12).intern());
        amount = intent.getLongExtra(decodeString('\u55e1', 17, 6).intern(), -1L);
        autoStart = intent.getBooleanExtra(decodeString('\u5529', 23, 10).intern(), false);
        chargeId = intent.getStringExtra(decodeString('\0', 33, 11).intern());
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

    public final void onLockChecked(long remaining, boolean value) {
        int i3 = sequenceA;
        int i1 = (i3 ^ 3) + ((i3 & 3) << 1);
        sequenceB = i1 % 128;
        setLock(true, remaining);
        setFlags(Boolean.valueOf(value), true);
        int i4 = sequenceA + 50 - 1;
        sequenceB = i4 % 128;
    }
}
