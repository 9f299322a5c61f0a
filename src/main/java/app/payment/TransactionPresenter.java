package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.transaction.TransactionActivity;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

@SuppressLint("CheckResult")
public final class TransactionPresenter extends BasePresenter {
    // Key used to decode the obfuscated string constants
    private static long secretKey = -311324777784951360L;

    final FetchStatusRequest walletRepository;
    final PaymentGateway walletUseCase;
    final CardsLoader serviceProvider;

    Charge transaction;
    int state;
    int resultState;
    String errorMessage;

    String address;
    String note;
    long walletId;

    private final WeakReference<Activity> activityRef;
    private final NonEmptyStringLoader scheduler;

    /**
     * Replays the presenter's progress onto each newly attached view, so a reattach shows the
     * current outcome instead of restarting work. State 1 means not started, 3 means running, 4
     * means finished and -1 means failed; onState and onError below move the presenter into 4 and
     * -1.
     */
    @Override
    public final void attach(Object newView) {
        super.attach((DemandMoneyView) newView);
        switch (state) {
            case 1: {
                // State moves to 3 before subscribing, so a view attached while the request is
                // still running only gets the progress indicator and no second request is started.
                state = 3;
                ((DemandMoneyView) (view == null ? null : view.get())).showProgress();
                // The Boolean from the scheduler goes through two flatMap stages before the final
                // consumers run. Either a finished result or an error is expected to reach onState
                // or onError, which store the outcome in fields so it survives detach.
                scheduler.createSingle(null)
                        .compose(scheduler.transformer)
                        .doOnSubscribe(new TransactionEventConsumer(this))
                        .flatMap(new TransactionStateMapper(this))
                        .flatMap(new FinishAction(this))
                        .subscribe(new TransactionStateConsumer(this), new TransactionErrorConsumer(this));
                return;
            }
            case 3: {
                ((DemandMoneyView) (view == null ? null : view.get())).showProgress();
                return;
            }
            case 4: {
                // Result codes 1 and 2 both show the stored error message. Any other code, such as
                // the 3 set by onState, opens the transaction screen for the kept Charge, or shows
                // a null message if no Charge was kept.
                if (resultState == 1) {
                    ((DemandMoneyView) (view == null ? null : view.get())).showMessage(errorMessage);
                } else if (resultState == 2) {
                    ((DemandMoneyView) (view == null ? null : view.get())).showMessage(errorMessage);
                } else {
                    if (transaction == null) {
                        ((DemandMoneyView) (view == null ? null : view.get())).showMessage(null);
                    } else
                        openTransactionScreen(resultState, transaction.token, transaction);
                }
                return;
            }
            case -1: {
                // Unlike the other branches, this one stores the cast reference in locals before
                // showing the message saved by onError.
                WeakReference<DemandMoneyView> demandMoneyViewWR = (WeakReference<DemandMoneyView>) view;
                DemandMoneyView demandMoneyView = (demandMoneyViewWR == null ? null : demandMoneyViewWR.get());
                demandMoneyView.showMessage(errorMessage);
            }
        }
    }

    @Inject
    public TransactionPresenter(Activity activity,

                                PaymentGateway walletUseCase,
                                NonEmptyStringLoader scheduler, FetchStatusRequest walletRepository,
                                CardsLoader serviceProvider) {
        // Starting in state 1 makes the first attach launch the request.
        state = 1;
        this.walletUseCase = walletUseCase;
        this.serviceProvider = serviceProvider;
        this.scheduler = scheduler;
        this.walletRepository = walletRepository;
        activityRef = new WeakReference<>(activity);

        // The address, note and wallet id are read once from the launching intent and later packed
        // into the DemandRequest. A missing wallet id becomes -1.
        Intent intent = activity.getIntent();
        address = intent.getStringExtra(decryptString(new char[]{}).intern());
        note = intent.getStringExtra(decryptString(new char[]{}).intern());
        walletId = intent.getLongExtra(decryptString(new char[]{}).intern(), -1);
    }

    /**
     * Starts TransactionActivity with the charge token as its message and a fixed type of 4, then
     * passes the status code to the view.
     */
    final void openTransactionScreen(int stateStatus, String stateMessage, Charge transaction) {

        Intent transactionIntent = TransactionActivity.createIntent(ResidCore.getInstance().context, stateMessage, 4, transaction);
        activityRef.get().startActivity(transactionIntent);

        ((DemandMoneyView) (view == null ? null : view.get())).showState(stateStatus);
    }

    // Keeps the subscription so it is disposed together with the presenter
    static void onResponse(TransactionPresenter presenter, Disposable disposable) {
        presenter.subscriptions.add(disposable);
    }

    /**
     * A true flag loads the cards through the loader's transformer, with errors wrapped by
     * SingleErrorHandler. The result is then combined with the gateway's openWallet stream through
     * FilterOperator. A false flag falls back to login(true).
     */
    static ObservableSource mapBoolean(TransactionPresenter presenter, Boolean hasCards) {
        if (hasCards) {
            CardsLoader cardsLoader = presenter.serviceProvider;
            Observable cards = ((Observable) cardsLoader.execute(null))
                    .compose(cardsLoader.transformer)
                    .onErrorResumeNext(new SingleErrorHandler(cardsLoader));
            return cards.compose(new FilterOperator(BooleanPredicate.instance, presenter.walletUseCase.openWallet()));
        }
        return presenter.walletUseCase.login(true);
    }

    /**
     * With a wallet, the demand request is built from the intent values and sent with the
     * repository's transformer and error handler. Without one, an ApiException carrying the
     * must_have_wallet text is emitted, and onError shows that text without reporting it.
     */
    static ObservableSource requestDemand(TransactionPresenter presenter, Boolean hasWallet) {
        if (hasWallet) {
            FetchStatusRequest request = presenter.walletRepository;
            DemandRequest params = new DemandRequest(presenter.walletId, presenter.address, presenter.note);
            return ((Observable) request.execute(params))
                    .compose(request.transformer)
                    .onErrorResumeNext(new SingleErrorHandler(request));
        }
        return Observable.error(new ApiException(ResidCore.getInstance().context.getString(R.string.must_have_wallet)));
    }

    static void onState(TransactionPresenter presenter, MerchantLabel result) {
        // Result code 3 together with state 4 makes a later attach reopen the transaction screen
        // from the stored Charge.
        presenter.resultState = 3;
        presenter.state = 4;
        // The Charge is built from the wallet id, the result's text and merchant, and the note,
        // with a null fourth argument and 1 as the last argument. Its token becomes the message
        // passed to the transaction screen.
        presenter.transaction = Charge.create(Long.valueOf(presenter.walletId), result.text, result.merchant, null, presenter.note, 1);
        if (presenter.isViewAttached()) {
            presenter.openTransactionScreen(presenter.resultState, presenter.transaction.token, presenter.transaction);
        }
    }

    /**
     * Errors are checked in a fixed order. An HTTP RetrofitException uses the server's message, or
     * the unexpected-error text if there is none. An ApiException uses its own message. Neither of
     * these is reported. Every other error gets a network or fallback message and is passed to
     * ErrorReporter. In all cases state becomes -1, so the next attach shows the message again.
     */
    static void onError(TransactionPresenter presenter, Throwable e) throws Exception {
        if (e instanceof RetrofitException && ((RetrofitException) e).errorKind == RetrofitException.ErrorKind.http) {
            presenter.errorMessage = ((RetrofitException) e).getErrorMessage();
            if (presenter.errorMessage == null) {
                presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            }
            // The HTTP branch returns early, so server-side HTTP errors never reach ErrorReporter.
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                ((DemandMoneyView) (presenter.view == null ? null : presenter.view.get())).showMessage(presenter.errorMessage);
            }
            return;
        }

        presenter.state = -1;
        if (e instanceof ApiException) {
            presenter.errorMessage = e.getMessage();
            if (presenter.isViewAttached()) {
                ((DemandMoneyView) (presenter.view == null ? null : presenter.view.get())).showMessage(presenter.errorMessage);
            }
            return;
        }

        if (e instanceof RetrofitException) {
            // A network-kind failure always shows the connectivity text. Other Retrofit kinds
            // prefer the exception's own message and fall back to that same connectivity text.
            if (((RetrofitException) e).errorKind == RetrofitException.ErrorKind.network) {
                presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.network_problem_is_connected);
            } else {
                String message = ((RetrofitException) e).getErrorMessage();
                if (message == null) {
                    message = ResidCore.getInstance().context.getString(R.string.network_problem_is_connected);
                }
                presenter.errorMessage = message;
            }
        } else {
            // Failures that are not Retrofit errors, for example an exception thrown inside a
            // mapping stage, get the generic try-again text.
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
        }
        if (presenter.isViewAttached()) {
            ((DemandMoneyView) (presenter.view == null ? null : presenter.view.get())).showMessage(presenter.errorMessage);
        }
        ErrorReporter.report(e);
    }

    // Decodes an obfuscated string constant; the first four chars hold the per-string key
    private static String decryptString(char[] obfuscatedData) {
        char previous;
        char[] data = CipherUtil.mix(secretKey, obfuscatedData);
        for (int i = 4; i < data.length; i++) {
            previous = (char) ((data[i] ^ data[(i % 4)]) ^ (((i - 4) * secretKey)));
            data[i] = previous;
        }

        // The returned string leaves out the first four characters, which only serve as the
        // repeating XOR key in the loop above.
        return new String(data, 4, data.length - 4);
    }
}
