package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.transaction.TransactionActivity;
import java.lang.ref.WeakReference;

/**
 * Presenter for the payment flow. It loads the merchant data, opens the transaction screen and
 * logs analytics events for the flow.
 */
@SuppressLint("CheckResult")
public final class LoginPresenter2 extends BasePresenter {

    /**
     * These counters are static, so every instance shares them. Every update reduces them modulo
     * 128, which keeps them in 0..127. For example, 100 + 37 = 137 becomes 9.
     */
    static int sequenceA = 0;
    static int sequenceB = 1;
    /**
     * Held weakly so this presenter does not keep the activity alive. get() can therefore return
     * null.
     */
    private final WeakReference<Activity> activityRef;
    final NonEmptyStringLoader dataSource;
    boolean autoStart;
    public final StoreResultKeyTask dispatcher;
    public int state;
    final StoreValueTask merchantService;
    Long amount;
    Balance currentItem;
    Pair<Boolean, Boolean> savedScreenLocation;

    /**
     * Sets state 2, shows loading and runs the merchant use case. The view must be attached,
     * because showLoading is called without a null check.
     */
    public final void showProgress() {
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
            view2.showLoading();
            UseCase useCase = merchantService;
            // Order matters here. The response consumer sees the raw result before the two maps
            // reshape it into the value passed to the success consumer.
            Operation operation = useCase.buildUseCase(null)
                    .compose(useCase.transformer)
                    .doOnSuccess(new PaymentFlowResponseConsumer(this))
                    .map(new PaymentFlowMapper(this))
                    .map(new PaymentFlowPairMapper(this));
            // Failures are handled in a separate consumer, so an error does not reach the success
            // path.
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
     * Opens the transaction screen for str, i2 and charge, then sets the view's progress to i. The
     * activity must still be alive and the view must be attached.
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
        paymentView.setProgress(i);
        int i7 = sequenceB + 61;
        sequenceA = i7 % 128;
        if (i7 % 2 != 0) {
            ((LoginPresenter2) null).super$hashCode();
        }
    }

    /**
     * The amount must be set because it is unboxed without a check. The optional flag is written
     * only when it is non-null, and the balance fields only when currentItem is set.
     */
    public final void logTransactionEvent(Boolean bool, boolean success) {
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
            // A missing balance counts as zero.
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
            // Equality counts as covered. With an amount of 500, a balance of 500 gives true,
            // while a null balance gives false.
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
        AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsTracker().newEvent(eventName);
        // The bundle is copied first and success is put afterwards. The caller's success value
        // therefore wins over any key of the same name.
        event.params.putAll(bundle);
        event.params.putBoolean("success", success);
        event.tracker.log(event);
    }

    /**
     * Screen-location flags are logged only when a pair was saved. Both elements must be non-null
     * because they are unboxed.
     */
    public final void logSelectionEvent(boolean success) {
        int i = 2 % 2;
        int i1 = sequenceA + 51;
        sequenceB = i1 % 128;
        String eventName = decodeString('\0', 165, 18).intern();
        Bundle bundle = new Bundle();
        int i2 = sequenceB + 93;
        sequenceA = i2 % 128;
        boolean hasLocation;
        if (i2 % 2 != 0) {
            Pair<Boolean, Boolean> pair = savedScreenLocation;
            int i3 = 26 / 0;
            hasLocation = pair != null;
        } else {
            hasLocation = savedScreenLocation != null;
        }
        if (hasLocation) {
            bundle.putBoolean(decodeString('\0', 183, 8).intern(), savedScreenLocation.second.booleanValue());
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
            bundle.putBoolean(firstKey, savedScreenLocation.first.booleanValue());
        }
        ResidCore.getInstance();
        UseCaseProvider provider = ResidCore.getUseCaseProvider();
        int i5 = sequenceA + 75;
        sequenceB = i5 % 128;
        AnalyticsEvent event = provider.getAnalyticsTracker().newEvent(eventName);
        if (i5 % 2 == 0) {
            ((LoginPresenter2) null).super$hashCode();
        }
        event.params.putAll(bundle);
        int i6 = sequenceB + 115;
        sequenceA = i6 % 128;
        event.params.putBoolean("success", success);
        event.tracker.log(event);
    }

}
