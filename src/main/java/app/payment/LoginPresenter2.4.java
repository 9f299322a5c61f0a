package app.payment;

import android.annotation.SuppressLint;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.core.presentation.ResidCore;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("CheckResult")
public final class LoginPresenter2 extends BasePresenter<WalletView> {
    static int sequenceA = 0;
    static int sequenceB = 1;
    final StoreValueTask merchantService;
    final CardsLoader walletRepository;
    public final NonEmptyStringLoader dataSource;
    final StoreResultKeyTask dispatcher;

    Balance cardSession;
    AppConfig config;
    Merchant callback;
    Long amount;
    int mode;
    int requestType;
    Charge payload;
    public int state;
    String pendingKey;
    int phase;

    /**
     * Shows the wallet: a summary when the balance covers the amount, otherwise the charge
     * options for topping up the balance.
     */
    final void openWallet(){
        long amount1 = amount;
        // A null balance counts as 0; unboxing amount throws if it is null.
        long leftAmount = (cardSession.balance != null ? cardSession.balance : 0);
        // Balance covers the amount: show the summary.
        if (amount1 <= leftAmount) {
            // When the app runs under the matched package name, report the result directly
            // instead of showing the summary.
            String sourcePkg = ResidCore.getInstance().context.getPackageName();
            if (sourcePkg.equals(decode('\0', 60, 8).intern())) {
                startVerification(false, -1L);
                sendResult(false, true);
                return;
            }
            long leftAmount1 = cardSession.balance != null ? cardSession.balance : 0;
            view.get().showSummary(
                    callback,
                    leftAmount1,
                    amount
                            );
            return;
        }
        // Balance < price: compute the extra amount to add.
        long leftAmount2 = cardSession.balance != null ? cardSession.balance : 0;
        // Deficit to top up, raised below to the minimum; e.g. amount 25,000 with balance 20,000
        // gives 5,000, which becomes 10,000 under the default minimum.
        long rialAmount = amount - leftAmount2;
        // Minimum recharge amount: AppConfig.lowerTransactionLimit if present, else 10,000.
        long minimumPayment = config.lowerTransactionLimit != null
                ? config.lowerTransactionLimit
                : 10_000L;
        rialAmount = Math.max(rialAmount, minimumPayment);
        // Only charge options covering at least the balance deficit are shown.
        List<PaymentItem> chargeOptions = config.chargeOptions;
        List<PaymentItem> sorted = new ArrayList<>();
        if (chargeOptions != null) {
            for (PaymentItem t : chargeOptions) {
                // Filters on the raw deficit, not on the raised rialAmount, so options below the
                // minimum recharge can still appear.
                if (t.amount >= amount - (cardSession.balance != null ? cardSession.balance : 0))
                    sorted.add(t);
            }
        }
        view.get().showTransactions(
                callback,
                leftAmount2,
                amount,
                rialAmount,
                sorted
                                   );
    }

    /**
     * Stores the given payload, finishes the request successfully and, when the view is
     * attached, resumes the flow with it.
     */
    private void dispatchPayload(Charge payload) {
        // Success uses requestType 3 and mode 2; the failure paths use 2 and 4.
        requestType = 3;
        this.payload = payload;
        mode = 2;
        state = 12;
        finishRequest(true);
        // The result is stored before this check, so a detached view still keeps the outcome.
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
        // Non-Retrofit errors are left to the caller.
        if(!(t instanceof RetrofitException)){
            return false;
        }
        // Payload in the error body: rebuild it, falling back to the response message as description.
        RetrofitException ex = (RetrofitException) t;
        ApiResponse<Charge> typedApiResponse = null;
        if (ex.response != null && ex.response.body != null) {
            ParameterizedType jsonType = TypeFactory.parameterize(ApiResponse.class, Charge.class);
            Type type = new TypeReference<ApiResponse<Charge>>(jsonType).type;
            // Parses the error body with the same Retrofit converter; a parse failure propagates
            // as IOException.
            typedApiResponse = (ApiResponse<Charge>) ex.retrofit.responseConverter(type, new Annotation[0]).convert(ex.response.body);
        }
        if (typedApiResponse != null) {
            payload = typedApiResponse.info;
            // Rebuilt with a null fifth field; the description falls back to the response message.
            payload = new Charge(payload.amount, payload.commission, payload.destination, payload.token, null, payload.payable, payload.promotion, payload.merchant, payload.settleTime, payload.description != null ? payload.description : typedApiResponse.message, payload.referenceCode, payload.outcome);
            requestType = 2;
            mode = 4;
            state = 12;
            finishRequest(false);
            if(!isViewAttached()){
                return true;
            }
            // Resumes with the token from the parsed payload, not pendingKey.
            resumeStep(requestType, this.payload.token, phase, this.payload);
            return true;
        }
        // Network error: build a failed payload carrying the connection-problem message.
        if (ex.errorKind == RetrofitException.ErrorKind.network) {
            requestType = 2;
            mode = 4;
            // mode is set to 4 first because Charge.create receives it.
            payload = Charge.create(amount, pendingKey, null, callback, ResidCore.getInstance().context.getString(R.string.network_problem_is_connected), mode);
            state = 12;
            finishRequest(false);
            if(!isViewAttached()){
                return true;
            }
            resumeStep(requestType, pendingKey, phase, this.payload);
            return true;
        }
        // Other error kinds are left unhandled for the caller.
        return false;
    }

}
