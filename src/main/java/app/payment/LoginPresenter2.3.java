package app.payment;

import android.annotation.SuppressLint;
import ir.braralin.core.presentation.ResidCore;
import java.lang.ref.WeakReference;
import app.payment.ih;
import app.payment.in;

@SuppressLint("CheckResult")
public final class LoginPresenter2 extends BasePresenter {
    // Rolling counters that steer the opaque branches in the methods below.
    static int stepCount = 0;
    private final ChargeRequestTask settings;
    private final PaymentRequestTask errorHandler;
    final StoreValueTask merchantService;
    final ProfileLoader3 loginRepository;
    String pendingKey;
    private final StringKeyRequest analytics2;
    final PaymentGateway analytics;
    Long amount;
    String currency, chargeId;
    public int state;
    static int stepIndex = 1;

    /**
     * Sets state to 10 and hides the loading view if one is attached. It then sends a
     * PaymentRequest4 carrying the given timeout through errorHandler and hands the mapped result
     * to this presenter's consumers.
     */
    private void scheduleTimeout(final long timeout) {
        try {
            int i = 2 % 2;
            // Every counter update is reduced mod 128. Both counters start non-negative and only
            // have positive constants added, so they always stay in 0..127.
            int i1 = stepCount + 64 - 1;
            stepIndex = i1 % 128;
            this.state = 10;
            if (isViewAttached()) {
                int i2 = stepCount + 111;
                stepIndex = i2 % 128;
                boolean hasReference;
                if (i2 % 2 == 0) {
                    WeakReference<PaymentView> reference = viewReference;
                    int i3 = 18 / 0;
                    hasReference = reference != null;
                } else {
                    hasReference = viewReference != null;
                }
                PaymentView view = null;
                if (hasReference) {
                    view = viewReference.get();
                    int i3 = stepCount + 70 - 1;
                    stepIndex = i3 % 128;
                }
                ResidCore.getInstance().context.getString(R.string.charging_wallet);
                view.hideLoading();
                int i4 = stepIndex + 75;
                stepCount = i4 % 128;
            }

            PaymentRequest4 paymentRequest4 = new PaymentRequest4(timeout, "", decodeString((char) 0, 44, 3).intern(), decodeString((char) 0, 47, 5).intern());
            // This expression equals stepIndex + 0x37. For example, with stepIndex 10: (10|55)<<1
            // = 126, 10^55 = 61, and 126 - 61 = 65.
            int i5 = ((stepIndex | 0x37) << 1) - (stepIndex ^ 0x37);
            stepCount = i5 % 128;
            ih executed = errorHandler.execute(paymentRequest4);
            if (i5 % 2 != 0) {
                int i6 = 89 / 0;
            }
            // Uses the scheduler and error handler that belong to errorHandler itself, so the
            // request and its errors follow that task's setup.
            ih apply = executed
                .ˏ(errorHandler.scheduler)
                .ʻ(new SingleErrorHandler(errorHandler));

            int i7 = stepCount + 22 - 1;
            stepIndex = i7 % 128;
            PaymentGateway paymentGateway = analytics;
            if (i7 % 2 == 0) {
                int i8 = 18 / 0;
            }
            int i9 = stepCount + 63;
            stepIndex = i9 % 128;
            try {
                Class<?>[] clsArr = null;
                Object[] objArr = null;
                String intern;
                if (i9 % 2 == 0) {
                    intern = decodeString((char) 0, 72, 24).intern();
                } else {
                    intern = decodeString((char) 0, 52, 8).intern();
                }
                // Looks up a public no-argument method by name and calls it on analytics. Passing
                // null for both arrays means no parameter types and no arguments.
                Object.class.getMethod(intern,
                        clsArr).invoke(paymentGateway,
                        objArr);
            } catch (Throwable e2) {
                // Reflection wraps the called method's own exception. Throwing the cause instead
                // lets the real failure reach the outer catch.
                Throwable cause = e2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e2;
            }

            ih step = apply
                .ˋ(new RegisterWalletResultMapper(paymentGateway))
                .ˎ(new PaymentFlowResponseConsumer(this));
            PaymentFlowInfoConsumer infoConsumer = new PaymentFlowInfoConsumer(this);
            PaymentFlowErrorConsumer errorConsumer = new PaymentFlowErrorConsumer(this);
            // (a & b) + (a | b) equals a + b. For example, with stepCount 5: 1 + 31 = 32 = 5 + 27.
            int i10 = (stepCount & 0x1b) + (stepCount | 0x1b);
            stepIndex = i10 % 128;
            step.ˊ(infoConsumer, errorConsumer);
            int i11 = stepCount + 118 - 1;
            stepIndex = i11 % 128;
        } catch (Throwable th) {
            // Every Throwable, checked or not, leaves this method through rethrow.
            throw rethrow(th);
        }
    }

    final void refreshWallet() {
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
                WeakReference<PaymentView> reference = viewReference;
                int length = ((Object[]) null).length;
                hasReference = reference != null;
            } else {
                hasReference = viewReference != null;
            }
            PaymentView view;
            if (hasReference) {
                view = viewReference.get();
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
        // Status, response, result and failure from the charge step are each routed to a separate
        // consumer bound to this presenter.
        buildStep()
            .ॱ(new PaymentFlowStatusConsumer(this))
            .ˎ(new PaymentFlowResponseConsumer(this))
            .ˊ(new PaymentFlowResultConsumer(this), new PaymentFlowThrowableConsumer(this));
        int i5 = ((stepCount | 0x4d) << 1) - (stepCount ^ 0x4d);
        stepIndex = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i6 = ((stepIndex | 0x59) << 1) - (stepIndex ^ 0x59);
        stepCount = i6 % 128;
    }

    /**
     * Picks the charge source by pendingKey. If it is null, a new ChargeRequest is built from
     * amount, currency and chargeId with 0L as the second value. Otherwise the request is made
     * through analytics2 with that key.
     */
    private ih<? extends Charge> buildStep() {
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
                // The new charge runs on the scheduler of settings, and errors go through a
                // SingleErrorHandler built on settings.
                ih apply = settings
                    .execute(chargeRequest)
                    .ˏ(settings.scheduler)
                    .ʻ(new SingleErrorHandler(settings));
                int i4 = ((stepIndex | 0x3d) << 1) - (stepIndex ^ 0x3d);
                stepCount = i4 % 128;
                if (i4 % 2 != 0) {
                    ((LoginPresenter2) null).superHashCode();
                }
                return apply;
            }
            int i5 = stepIndex + 66 - 1;
            stepCount = i5 % 128;
            ih execute = analytics2.execute(pendingKey);
            if (i5 % 2 != 0) {
                int i6 = 27 / 0;
            }
            // The keyed path uses the scheduler and error handler of analytics2, mirroring the
            // new-charge path.
            ih subscribeOn = execute.ˏ(analytics2.scheduler);
            SingleErrorHandler singleErrorHandler = new SingleErrorHandler(analytics2);
            int i7 = ((stepCount | 5) << 1) - (stepCount ^ 5);
            stepIndex = i7 % 128;
            ih apply = subscribeOn.ʻ(singleErrorHandler);
            if (i7 % 2 == 0) {
                ((LoginPresenter2) null).superHashCode();
            }
            return apply;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

}
