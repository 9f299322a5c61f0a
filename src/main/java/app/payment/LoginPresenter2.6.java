package app.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Pair;
import ir.braralin.core.presentation.ResidCore;

@SuppressLint("CheckResult")
public final class LoginPresenter2 extends BasePresenter {
	static int sequenceA = 0;
	static int sequenceB = 1;
	String errorMessage;
	boolean confirmed;
	int requestType;
	Pair<Boolean, Boolean> flags;
	Pair<Boolean, Long> lockState;
	int phase;
	Charge payload;
	Merchant sheetView;
	Balance currentItem;
	public int step;
	final StoreValueTask merchantService;
	final ConfigLoader executor;
	public final StoreResultKeyTask dispatcher;
	final PaymentGateway analytics;
	private final StringKeyRequest analytics2;
	String chargeId;
	Long amount;
	boolean formView;
	String pendingKey;
	int mode;

	private void sendResult(boolean success) {
		final Bundle bundle = new Bundle();
		bundle.putBoolean(decodeString('\u5484', 82, 11).intern(), this.formView);
		// Unboxing amount here requires it to be set before any result is sent.
		bundle.putLong(decodeString('\0', 93, 14).intern(), this.amount.longValue());
		if (this.currentItem != null) {
			String positiveBalanceKey = decodeString('\ue5d4', 126, 11).intern();
			Balance item = this.currentItem;
			// A null balance counts as zero, so a null balance with amount 500 stores false for
			// both flags.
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
		EventFactory eventFactory = ResidCore.getUseCaseProvider().eventFactory();
		AnalyticsEvent outEvent = eventFactory.newEvent(eventName);
		outEvent.params.putAll(bundle);
		// Added after the bundle is copied, so the success flag is always part of the event.
		outEvent.params.putBoolean("success", success);
		outEvent.tracker.track(outEvent);
	}

	static void onMerchantLoaded(LoginPresenter2 presenter, Merchant merchant) {
		presenter.sheetView = merchant;
		// In form mode the charge-options step is skipped and the stored amount is paid directly.
		if (presenter.formView) {
			presenter.pay(true, presenter.amount.longValue());
			return;
		}
		presenter.step = 5;
		Object view = presenter.viewReference == null ? null : presenter.viewReference.get();
		PaymentView paymentView = (PaymentView) view;
		int loadingChargeOptions = R.string.loading_charge_options;
		// The loaded text is not passed on; only the lookup is made
		ResidCore.getInstance().context.getString(loadingChargeOptions);
		paymentView.showLoading();
		UseCase useCase = presenter.analytics;
		useCase.execute(null).runOn(useCase.scheduler).transform(new ChargeStep(presenter)).schedule().subscribe(new ChargeResultHandler(presenter), new ChargeErrorHandler(presenter), StreamFunctions.NO_OP, StreamFunctions.ignore());
	}

	static void onPaymentResult(LoginPresenter2 presenter, Boolean result) {
		// Once a payment is confirmed, later results and errors are ignored, so complete and exit
		// run only once.
		if (!presenter.confirmed) {
			if (!result.booleanValue()) {
				if (presenter.isViewAttached()) {
					Object view = presenter.viewReference == null ? null : presenter.viewReference.get();
					((PaymentView) view).updateState(presenter.flags.first.booleanValue());
				}
			} else {
				presenter.confirmed = true;
				presenter.complete();
				presenter.exit(true);
			}
		}
	}

	static void onPaymentError(LoginPresenter2 presenter, Throwable e) {
		if (presenter.confirmed) {
			return;
		}
		if (presenter.isViewAttached()) {
			Object view = presenter.viewReference == null ? null : presenter.viewReference.get();
			PaymentView paymentView = (PaymentView) view;
			int unexpectedError = R.string.resid_unexpected_error_try_again;
			paymentView.showError(ResidCore.getInstance().context.getString(unexpectedError));
			Object view2 = presenter.viewReference == null ? null : presenter.viewReference.get();
			((PaymentView) view2).resetState(presenter.flags.first.booleanValue());
		}
		// Logged even when no view is attached, so errors are not lost.
		ErrorLogger.log(e);
	}

	static StreamSource loadWithFlag(LoginPresenter2 presenter, Boolean flag) {
		UseCase useCase = presenter.merchantService;
		Stream stream = useCase.execute(null).runOn(useCase.scheduler).transform(new PairWithFlag(flag));
		return stream;
	}

	static StreamSource onFlagsLoaded(LoginPresenter2 presenter, Pair pair) {
		presenter.flags = pair;
		// The lock status is loaded only when both flags are false; otherwise the pair goes on
		// with FALSE.
		if (!((Boolean) pair.first).booleanValue() && !(Boolean) pair.second) {
			return presenter.executor.load().transform(LockStatusMapper.INSTANCE);
		}
		return Stream.of(new Pair(pair, Boolean.FALSE));
	}

	static void onLockStatus(LoginPresenter2 presenter, boolean z, long l, Pair pair) {
		// The lock message is shown only when both loaded flags are false; step -1 marks the error
		// state and stops the flow.
		if (!((Boolean) ((Pair) pair.first).first).booleanValue()) {
			if (!(Boolean) ((Pair) pair.first).second) {
				int mustHaveLock = R.string.must_have_lock_to_pay;
				presenter.errorMessage = ResidCore.getInstance().context.getString(mustHaveLock);
				presenter.step = -1;
				if (presenter.isViewAttached()) {
					Object view = presenter.viewReference == null ? null : presenter.viewReference.get();
					((PaymentView) view).showMessage(presenter.errorMessage);
				}
				return;
			}
		}
		// Stored before proceed so the lock state is already set when proceed runs.
		presenter.lockState = new Pair<>(Boolean.valueOf(z), Long.valueOf(l));
		presenter.proceed(presenter.lockState, ((Boolean) pair.second).booleanValue());
	}

	static void onChargeLoaded(LoginPresenter2 presenter, Charge charge) {
		// A valid charge opens directly with request type 3 and phase 1. The result event is sent
		// even if no view is attached.
		if (Charge.isValid(charge)) {
			presenter.requestType = 3;
			presenter.phase = 1;
			presenter.payload = Charge.create(presenter.amount, presenter.chargeId, null, presenter.sheetView, presenter.pendingKey, presenter.requestType);
			presenter.step = 12;
			presenter.sendResult(true);
			if (presenter.isViewAttached()) {
				presenter.openCharge(presenter.phase, presenter.chargeId, presenter.mode, presenter.payload);
			}
			return;
		}
		// Outside form mode an invalid charge triggers a new request. In form mode its id is kept
		// and handled.
		if (!presenter.formView) {
			presenter.requestCharge();
			return;
		}
		presenter.chargeId = charge.id;
		presenter.handleCharge(charge);
	}

	static void onChargeError(LoginPresenter2 presenter, Throwable e) {
		int unexpectedError = R.string.resid_unexpected_error_try_again;
		presenter.errorMessage = ResidCore.getInstance().context.getString(unexpectedError);
		presenter.step = -1;
		if (presenter.isViewAttached()) {
			Object view = presenter.viewReference == null ? null : presenter.viewReference.get();
			((PaymentView) view).showMessage(presenter.errorMessage);
		}
		ErrorLogger.log(e);
	}
}
