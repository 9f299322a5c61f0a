/*
 * Drives a transaction screen through an integer state that each operation sets before it runs and
 * that attach replays to whichever ProgressViewCallback is attached. The constructor reads the
 * type and token query parameters and an optional charge JSON extra from the launching intent; the
 * first attach, in state 1, validates them and starts the initial load, whose result goes to
 * PresenterBooleanConsumer2. Each subscription made here adds its Disposable to subscriptions
 * through PaymentResponseConsumer. Results move the state to 4 through refreshView, 8 on cancel, 9
 * on completion, or -1 on error, with errorMessage and cancelMessage kept so they can be replayed.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.View;

import com.mohamadamin.rxactivityresults.RxActivityResults;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;
import ir.braralin.core.presentation.ui.transaction.TransactionActivity;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint({"CheckResult"})
public final class TransactionPresenter2 extends BasePresenter {
    // Localized request_cancelled text written by PresenterCancelAction; attach shows it again as
    // the title while state is 8.
    String cancelMessage;
    // Last error text shown to the view; attach re-shows it while state is -1, so it has to be set
    // whenever state becomes -1.
    String errorMessage;
    final StringLookupRequest paymentUseCase;
    private final TransactionLogger paymentRepository;
    private final StringServiceRequest requestUseCase;
    private final TransactionFormatter tokenRepository;
    private final NonEmptyStringLoader transactionUseCase;
    private final PhoneLookupTransformer statusUseCase;
    // Value of the type query parameter: type=2 gives 2, while type=abc or a missing parameter
    // gives -1; it stays 0 when the intent has no data.
    private int transactionType;
    // Charge being shown, taken from the intent extra or loaded by token; loadTransactionInfo,
    // loadPaymentStatus and startPayment read payment.token, so they need it to be non-null.
    Charge payment;
    // Token query parameter; it is null when absent or when the intent has no data, and that sends
    // the first attach into state -1.
    String token;
    private RxActivityResults rxActivityResults;
    // One-shot flag: the next refreshView made while a view is attached calls showItem with the
    // charge and clears it, and later calls fall back to showState.
    boolean retryPending;
    // True only when the intent extra parsed as a Charge, which lets setLoading skip fetching the
    // charge by token.
    boolean hasPayment;
    // Codes: -1 error, 1 before the first load, 2 initial load, 3 charge fetch, 4 shown; 5, 6, 7
    // and 10 are set by loadTransactionInfo, loadPaymentStatus, startPayment and shareToken; 8
    // cancelled, 9 completed.
    int state = 1;

    @Inject
    TransactionPresenter2(Activity activity, TransactionLogger payamanRepository, TransactionFormatter tokenRepository, NonEmptyStringLoader transactionUseCase, StringServiceRequest requestUseCase, PhoneLookupTransformer statusUseCase, StringLookupRequest paymentUseCase) {
        this.paymentRepository = payamanRepository;
        this.tokenRepository = tokenRepository;
        this.transactionUseCase = transactionUseCase;
        this.requestUseCase = requestUseCase;
        this.statusUseCase = statusUseCase;
        this.paymentUseCase = paymentUseCase;
        Intent intent = activity.getIntent();
        if (intent.getData() != null) {
            String queryParameter = intent.getData().getQueryParameter("type");
            // Integer.valueOf throws NumberFormatException for a null or non-numeric parameter,
            // and the catch turns that into -1.
            try {
                this.transactionType = Integer.valueOf(queryParameter).intValue();
            } catch (Exception e) {
                this.transactionType = -1;
            }
            this.token = intent.getData().getQueryParameter("token");
            // A parse failure is swallowed, leaving payment null and hasPayment false, so
            // setLoading later fetches the charge by token instead.
            if (intent.hasExtra(TransactionActivity.EXTRA_PAYMENT_RESULT)) {
                try {
                    this.payment = (Charge) JsonConverter.fromJson(Charge.class, intent.getStringExtra(TransactionActivity.EXTRA_PAYMENT_RESULT));
                    this.hasPayment = true;
                } catch (Exception e2) {
                }
            }
        }
        // Bound to the activity here; startPayment uses it to launch StartPaymentActivity and
        // receive the result as a stream.
        this.rxActivityResults = new RxActivityResults(activity);
    }

    @Override
    public final void attach(Object obj) {
        // The attached object must be a ProgressViewCallback; anything else throws
        // ClassCastException before super.attach runs.
        ProgressViewCallback progressViewCallback = (ProgressViewCallback) obj;
        super.attach(progressViewCallback);
        // Replays the current state, so a view attached during or after an operation shows the
        // matching status without restarting the work.
        switch (this.state) {
            case -1:
                progressViewCallback.showError(this.errorMessage);
                return;
            case 1:
                // Only state 1 starts work. For example, an intent without data leaves
                // transactionType at 0 but token null, so the attach fails here with the
                // unexpected-error message.
                if (this.transactionType == -1 || this.token == null) {
                    this.errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.resid_unexpected_error_try_again);
                    this.state = -1;
                    ((ProgressViewCallback) (this.view == null ? null : this.view.get())).showError(this.errorMessage);
                    return;
                }
                // Moving to state 2 before subscribing means a second attach during the load only
                // shows loading and does not subscribe again.
                this.state = 2;
                ((ProgressViewCallback) (this.view == null ? null : this.view.get())).setLoading(true);
                // Failures go to PresenterErrorConsumer, which sets state -1 and calls
                // handleError.
                this.transactionUseCase.createSingle(null).compose(this.transactionUseCase.transformer).doOnSubscribe(new PaymentResponseConsumer(this)).subscribe(new PresenterBooleanConsumer2(this), new PresenterErrorConsumer(this));
                return;
            case 2:
                progressViewCallback.setLoading(true);
                return;
            case 3:
                progressViewCallback.setLoading(true);
                return;
            case 4:
                // Re-arms retryPending so the new view receives showItem with the charge, because
                // an earlier refreshView already consumed the flag.
                if (this.payment != null) {
                    this.retryPending = true;
                }
                refreshView();
                return;
            case 5:
                ((ProgressViewCallback) (this.view == null ? null : this.view.get())).setLoading(false);
                return;
            case 6:
                ((ProgressViewCallback) (this.view == null ? null : this.view.get())).setLoading(false);
                return;
            // refreshView also moves the state from 7 to 4.
            case 7:
                refreshView();
                return;
            case 8:
                ((ProgressViewCallback) (this.view == null ? null : this.view.get())).showTitle(this.cancelMessage);
                return;
            case 9:
                ((ProgressViewCallback) (this.view == null ? null : this.view.get())).hide();
                return;
            case 10:
                ((ProgressViewCallback) (this.view == null ? null : this.view.get())).setLoading(false);
                return;
            default:
                return;
        }
    }

    // Opens a mail composer with the token in the localized subject. If starting it throws, for
    // example when no app handles the mailto intent, the token is copied to the clipboard and the
    // view is told so.
    public final void sendSupportEmail() {
        try {
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", ResidCore.getInstance().context.getString(AppResources2.ResourceIds.report_payment_request_email_subject, new Object[]{this.token}));
            intent.putExtra("android.intent.extra.TEXT", "");
            intent.setFlags(268435456);
            intent.setData(Uri.fromParts("mailto", "support@payments.example", null));
            ResidCore.getInstance().context.startActivity(intent);
        } catch (Exception e) {
            ClipboardManager clipboardManager = (ClipboardManager) ResidCore.getInstance().context.getSystemService("clipboard");
            // getSystemService may return null; in that case the fallback does nothing and no
            // message is shown.
            if (clipboardManager != null) {
                clipboardManager.setText(this.token);
                ((ProgressViewCallback) (this.view == null ? null : this.view.get())).showMessage(ResidCore.getInstance().context.getString(AppResources2.ResourceIds.token_copied_to_clipboard_email_to_us));
            }
        }
    }

    // Sets errorMessage and shows it if a view is attached, without touching state;
    // handleRetryError and PresenterErrorConsumer set state -1 first. Network-kind Retrofit errors
    // get the connection message and are not logged. Other Retrofit errors use the server message,
    // or the connection message when that is null, and are logged. Any other error gets the
    // generic unexpected-error text and is logged.
    void handleError(Throwable error) throws Exception {
        if (error instanceof RetrofitException) {
            if (((RetrofitException) error).errorKind == RetrofitException.ErrorKind.network) {
                this.errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.network_problem_is_connected);
                if (isViewAttached()) {
                    ((ProgressViewCallback) (this.view == null ? null : this.view.get())).showError(this.errorMessage);
                    return;
                }
                return;
            }
            String errorMessage = ((RetrofitException) error).getErrorMessage();
            if (errorMessage == null) {
                errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.network_problem_is_connected);
            }
            this.errorMessage = errorMessage;
            if (isViewAttached()) {
                ((ProgressViewCallback) (this.view == null ? null : this.view.get())).showError(this.errorMessage);
            }
            ErrorLogger2.logError(error);
            return;
        }
        this.errorMessage = ResidCore.getInstance().context.getString(AppResources2.ResourceIds.resid_unexpected_error_try_again);
        if (isViewAttached()) {
            ((ProgressViewCallback) (this.view == null ? null : this.view.get())).showError(this.errorMessage);
        }
        ErrorLogger2.logError(error);
    }

    // Sets state 5 and runs statusUseCase with the charge's token. Completion runs
    // PresenterCancelAction, which stores the cancel text and moves to state 8; errors go to
    // PresenterLoadErrorConsumer. It expects an attached view and a non-null payment.
    public final void loadTransactionInfo() {
        this.state = 5;
        ((ProgressViewCallback) (this.view == null ? null : this.view.get())).setLoading(false);
        this.statusUseCase.run(this.payment.token).doOnSubscribe(new PaymentResponseConsumer(this)).subscribe(new PresenterCancelAction(this), new PresenterLoadErrorConsumer(this));
    }

    // Follows the same pattern as loadTransactionInfo, with state 6 and requestUseCase;
    // PresenterActionConsumer handles success and PresenterSaveErrorConsumer handles errors.
    public final void loadPaymentStatus() {
        this.state = 6;
        ((ProgressViewCallback) (this.view == null ? null : this.view.get())).setLoading(false);
        this.requestUseCase.run(this.payment.token).doOnSubscribe(new PaymentResponseConsumer(this)).subscribe(new PresenterActionConsumer(this), new PresenterSaveErrorConsumer(this));
    }

    public final void startPayment(String str) {
        this.state = 7;
        if (isViewAttached()) {
            ((ProgressViewCallback) (this.view == null ? null : this.view.get())).setLoading(false);
        }
        // Launches StartPaymentActivity with the charge's token, the given string and the amount.
        // ActivityResultOkMapper maps the activity result for PresenterDoneConsumer, and errors go
        // to PresenterShareErrorConsumer.
        this.rxActivityResults.start(StartPaymentActivity.createIntentForPayment(ResidCore.getInstance().context, this.payment.token, str, this.payment.amount)).map(ActivityResultOkMapper.INSTANCE).doOnSubscribe(new PaymentResponseConsumer(this)).subscribe(new PresenterDoneConsumer(this), new PresenterShareErrorConsumer(this));
    }

    public final void shareToken(View view) {
        this.state = 10;
        ((ProgressViewCallback) (this.view == null ? null : this.view.get())).setLoading(false);
        // ScreenshotSaver runs on the io scheduler with the given view, and ScreenshotMapper
        // converts its result; observeOn then returns to the main thread before
        // PresenterIntentConsumer, which also receives the view, gets the value.
        Observable.fromCallable(new ScreenshotSaver(this, view)).map(ScreenshotMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new PaymentResponseConsumer(this)).subscribe(new PresenterIntentConsumer(this, view), new PresenterErrorConsumer2(this));
    }

    // Runs with the login check's result. A charge passed in the intent is shown at once;
    // otherwise it is loaded by its token, and state 3 makes a reattach show loading.
    final void setLoading(Boolean loggedIn) throws Exception {
        // Unboxing makes a null result throw NullPointerException. False becomes an
        // IllegalStateException, which is not a RetrofitException, so the error path sets state -1
        // and handleError shows and logs the generic unexpected-error text.
        if (!loggedIn) {
            handleRetryError(new IllegalStateException("not logged in"));
            return;
        }
        // A charge already parsed from the intent skips the fetch; setting retryPending first
        // makes refreshView call showItem rather than showState.
        if (this.hasPayment) {
            this.retryPending = true;
            refreshView();
            return;
        }
        this.state = 3;
        // PaymentInfoConsumer stores the fetched charge and refreshes the view; failures go to
        // PresenterRetryErrorConsumer.
        this.paymentUseCase.run(this.token).doOnSubscribe(new PaymentResponseConsumer(this)).subscribe(new PaymentInfoConsumer(this), new PresenterRetryErrorConsumer(this));
    }

    final void handleRetryError(Throwable error) throws Exception {
        // State -1 is set before handleError, so a view attached later replays errorMessage.
        this.state = -1;
        handleError(error);
    }

    // Reject and pay end in state 9, which closes the screen with RESULT_OK.
    final void onComplete() {
        // Stored even when no view is attached, so attach in state 9 calls hide later.
        this.state = 9;
        if (isViewAttached()) {
            ((ProgressViewCallback) (this.view == null ? null : this.view.get())).hide();
        }
    }

    final void onDone() {
        // Has the same effect as onComplete.
        onComplete();
    }

    final void onShareResult(View view, Intent intent) {
        // Shows the system chooser for the share intent through the view's own context with no
        // title; refreshView then moves the state from 10 back to 4.
        view.getContext().startActivity(Intent.createChooser(intent, null));
        refreshView();
    }

    final void handleLoadError(Throwable error) {
        // Load, save and share failures all end in onActionFailed.
        onActionFailed(error);
    }

    final void handleSaveError(Throwable error) {
        onActionFailed(error);
    }

    final void handleShareError(Throwable error) {
        onActionFailed(error);
    }

    // A failed action leaves the receipt as it was.
    private void onActionFailed(Throwable error) {
        // These failures only produce a toast and never use errorMessage or state -1; the
        // refreshView that follows sets state 4 and shows showState unless retryPending is set.
        ToastUtils.showError(ResidCore.getInstance().context, error);
        refreshView();
    }

    final void refreshView() {
        // State becomes 4 even with no view attached, but retryPending is consumed only when one
        // is attached. After PaymentInfoConsumer sets the flag, the first call shows
        // showItem(payment, transactionType) and the next shows showState(transactionType).
        this.state = 4;
        if (isViewAttached()) {
            if (this.retryPending) {
                this.retryPending = false;
                ((ProgressViewCallback) (this.view == null ? null : this.view.get())).showItem(this.payment, this.transactionType);
                return;
            }
            ((ProgressViewCallback) (this.view == null ? null : this.view.get())).showState(this.transactionType);
        }
    }
}
