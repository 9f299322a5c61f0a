package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import ir.braralin.core.presentation.ResidCore;
import java.lang.ref.WeakReference;

@SuppressLint("CheckResult")
public final class LoginPresenter2 extends BasePresenter {

    static int counterPrimary = 1;
    static int counterSecondary = 0;

    boolean autoStart;
    Balance cardSession;
    private final ScheduledSingleLoader scheduler;
    private final ObservableBaseRequest composerFactory;
    final StoreValueTask merchantService;
    public final StoreResultKeyTask dispatcher;
    private final WeakReference<Activity> activityRef;
    private final StringKeyRequest analytics2;
    public int state; // Current flow step
    Pair<Boolean, Long> lockState;
    Pair<Boolean, Boolean> flags;

    // Schedules the timeout stored in lockState, or finishes right away
    final void applyLockState() {
        // Requires lockState and its first value to be non-null; the unboxing throws otherwise.
        if (lockState.first) {
            scheduleTimeout(lockState.second);
        } else {
            finishNow();
        }
    }

    public final void startVerification(boolean transaction, long amount) {
        long balance = cardSession.balance == null ? 0L : cardSession.balance;
        // The lock check runs only for a non-zero balance when autoStart is off; a null balance
        // counts as 0 and goes straight to the timeout or finish branch below.
        if (balance != 0L && !autoStart) {
            state = 8;

            if (isViewAttached()) {
                PaymentView paymentView = view == null ? null : (PaymentView) view.get();
                Context context = ResidCore.getInstance().context;
                context.getString(ResIds.Strings.checking_lock);
                paymentView.startPaymentFlow();
            }

            ih chain = scheduler.load(null)
                    .ˏ(scheduler.scheduler)
                    .ˋ(new PaymentFlowRefreshMapper(this))
                    .ˎ(new PaymentFlowResponseConsumer(this))
                    .ˋ(new PaymentPairMapper(this));
            iq subscription = chain.ˊ(new PairResultCallback(this, transaction, amount),
                    new PaymentErrorConsumer(this));
            ih.ˎ(subscription);
            // Returning here keeps the timeout or finish from running now; transaction and amount
            // go to PairResultCallback instead.
            return;
        }

        if (transaction) {
            scheduleTimeout(amount);
        } else {
            finishNow();
        }
    }

    /**
     * With resume set, this only schedules or finishes from the given pair, like applyLockState,
     * and leaves state and the view untouched.
     */
    final void processLockState(Pair<Boolean, Long> pair, boolean resume) {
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

        if (activityRef.get() != null) {
            ResidCore.getInstance();
            ScreenTracker tracker = ResidCore.getComponent().screenTracker();
            Activity activity = activityRef.get();
            tracker.track(activity, decodeString('\0', 220, 14).intern());
        }

        PaymentView paymentView = view == null ? null : (PaymentView) view.get();
        paymentView.showLockResult(flags.first.booleanValue());
        // The result is shown either way, but the composer request below runs only when
        // flags.first is true.
        if (!flags.first) {
            return;
        }

        // Run the request through its composer and subscribe to the result
        ia source = composerFactory.source();
        ii transformer = iM.ˎ(composerFactory.transformer, "composer is null");
        ia observable = ia.ˋ(transformer.apply(source)).ˋ(new PaymentFlowResponseConsumer(this));
        observable.ˋ(new LockResultConsumer(this), new LockErrorConsumer(this), iO.ˋ, iO.ˋ());
    }
}
