/*
 * Starts the lock, login, wallet and payment screens through RxActivityResults and exposes each
 * outcome as an Observable. Lock, login and wallet emit whether the started activity passed the
 * isOk check. pay chooses a gateway by request.method: the saman route parses the returned Charge
 * and hands it to WalletStatusMapper, while the asanpardakht route passes the request info to
 * PaymentActivity2 and submits its response in SarrafResultMapper. Each route, and an unknown
 * method, records a payment_gateway_start analytics event through reportPaymentError.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.mohamadamin.rxactivityresults.RxActivityResults;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.lock.LockActivity;
import ir.braralin.core.presentation.ui.login.LoginActivity;
import ir.braralin.core.presentation.ui.payment.saman.SamanPaymentActivity;

import org.json.JSONObject;
import io.reactivex.Observable;
import javax.inject.Inject;

public final class PaymentFlow implements PaymentGateway {

    private final RxActivityResults activityResults;

    final UpdateLockRequest useCases;
    final StringQueryRequest resultHandler;

    private final Context context;

    @Inject
    PaymentFlow(Activity activity, UpdateLockRequest useCases, StringQueryRequest resultHandler) {
        this.context = activity;
        this.useCases = useCases;
        this.resultHandler = resultHandler;
        this.activityResults = new RxActivityResults(activity);
        activityResults.setLogging(false);
    }

    @Override
    public final Observable<Boolean> openLock() {
        return activityResults.start(LockActivity.createIntent(context))
                .map(IsResultOkMapper.INSTANCE);
    }

    @Override
    public final Observable<Boolean> login(boolean capture) {
        return activityResults.start(LoginActivity.createIntent(context, capture))
                .map(IsResultOkMapper.INSTANCE);
    }

    @Override
    public final Observable<Boolean> openWallet() {
        final Intent intent = new Intent();
        // The wallet is reached through an implicit deep-link intent limited to this app's own
        // package.
        intent.setData(Uri.parse("exampleapp://wallet"));
        intent.setPackage(context.getPackageName());
        return activityResults.start(intent)
                .map(IsResultOkMapper.INSTANCE);
    }

    @Override
    public final Observable<Charge> pay(AuthResult request) {
        switch (request.method) {
            case "saman":
                // When the result yields no item, defaultIfEmpty substitutes Charge.sentinel so
                // that WalletStatusMapper still receives one. The error callback and the per-item
                // callback then report the outcome under the name saman.
                return activityResults.start(SamanPaymentActivity.createIntent(context, request))
                        .map(PaymentResultMapper.INSTANCE)
                        .defaultIfEmpty(Charge.sentinel)
                        .flatMap(new WalletStatusMapper(this, request))
                        .doOnError(new SamanErrorHandler(this))
                        .doOnNext(new SamanSuccessHandler(this));
            case "asanpardakht":
                final Intent intent = new Intent(context, PaymentActivity2.class);
                // request.info is serialized to a JSON string for the payment activity, together
                // with the method name.
                intent.putExtra("extra_sarraf_payment_data", new JSONObject(request.info).toString());
                intent.putExtra("extra_sarraf_payment_method", request.method);
                return activityResults.start(intent)
                        .flatMap(new SarrafResultMapper(this, request))
                        .ofType(Charge.class)
                        .doOnError(new AsanpardakhtErrorHandler(this))
                        .doOnNext(new AsanpardakhtSuccessHandler(this));
            default:
                // An unknown method is reported without a method name and reaches the subscriber
                // as an error Observable.
                final ApiException exception = new ApiException(context.getString(AppResources2.ResourceIds.problem_in_payment));
                reportPaymentError(null, false, exception);
                return Observable.error(exception);
        }
    }

    // Logs the payment gateway start event with the gateway method and its outcome.
    static void reportPaymentError(final String method, final boolean isResultSuccess, final Throwable exception) {
        final Bundle bundle = new Bundle();
        // A null or empty method leaves the method key out of the event bundle.
        if (method != null && !method.isEmpty()) {
            bundle.putString("method", method);
        }
        ResidCore.getInstance();
        AnalyticsEvent builder = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("payment_gateway_start");
        builder.bundle.putAll(bundle);
        // withResult records either the success flag or the Throwable, and then the event is
        // passed to its sink's launch method.
        AnalyticsEvent paymentEvent = builder.withResult(isResultSuccess, exception);
        paymentEvent.sink.launch(paymentEvent);
    }


}
