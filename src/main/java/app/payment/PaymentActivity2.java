/*
 * Hosts one payment flow. It reads JSON payment data and a method name from its launch intent or
 * from saved state, builds the BaseTransactionHandler subclass for that method by reflection, and
 * forwards activity results and destruction to it. The handler reports back through
 * onPaymentResult, which sets a response intent as the result, logs an analytics event and
 * finishes. start launches it for a result with request code 1203.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import ir.eldalor.payment.core.api.Sarraf;
import ir.eldalor.payment.core.psp.BaseTransactionHandler;

import java.lang.reflect.Constructor;

import org.json.JSONObject;

public class PaymentActivity2 extends Activity implements PaymentCallback {

    private String paymentData;
    private String paymentMethod;
    private BaseTransactionHandler handler;
    private String payload;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashReporting.install(getApplicationContext(), new Crashlytics());

        // On first launch the values come from the intent extras. After recreation they come from
        // the bundle written in onSaveInstanceState, so the keys must match the ones used there.
        if (savedInstanceState == null) {
            paymentData = getIntent().getExtras().getString("extra_sarraf_payment_data");
            paymentMethod = getIntent().getExtras().getString("extra_sarraf_payment_method");
        } else {
            paymentData = savedInstanceState.getString("state_data");
            paymentMethod = savedInstanceState.getString("state_method");
        }

        try {
            JSONObject data = new JSONObject(paymentData);
            // The class resolved for the method name must have a public (Activity,
            // PaymentCallback, JSONObject) constructor, or getConstructor throws and the catch
            // below reports an error.
            Class<?> sarrafMethodClass =
                BaseTransactionHandler.getSarrafMethodClass(paymentMethod);
            Constructor<?> constructor =
                sarrafMethodClass.getConstructor(Activity.class, PaymentCallback.class,
                    JSONObject.class);
            handler = (BaseTransactionHandler) constructor.newInstance(this, this, data);

            payload = (data.has("payload") ? data.getString("payload") : "");

            // The payment starts only on first creation, so a restored activity does not start a
            // second payment.
            if (savedInstanceState == null) {
                handler.startPayment();
            }
        } catch (Exception e) {
            // Any setup failure, including malformed JSON or a null extra, is logged and returned
            // as an error response with code "-1000" and an empty unique id, which also finishes
            // the activity.
            Crashlytics.logException(e);
            onPaymentResult(new PaymentResponse2("", "-1000",
                e.getMessage()));
        }

    }

    /**
     * Back presses do nothing, so the finish in onPaymentResult is the way out.
     */
    @Override public void onBackPressed() {
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putString("state_data", paymentData);
        outState.putString("state_method", paymentMethod);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.onDestroy();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handler.onActivityResult(requestCode, resultCode, data);
    }

    @Override public final void onPaymentResult(PaymentResponse2 paymentResponse) {
        final Intent responseIntent =
            Sarraf.createResponseIntent(paymentResponse, paymentMethod);
        setResult(RESULT_OK, responseIntent);

        // log analytics
        final String responseCode = !TextUtils.isEmpty(paymentResponse.responseCode)
            ? paymentResponse.responseCode : "-";
        final SarrafAnalytics.PaymentEvent paymentEvent =
            new SarrafAnalytics.PaymentEvent(paymentMethod);
        paymentEvent.event.putCustomAttribute("response_code", responseCode);
        paymentEvent.event.putCustomAttribute("result", String.valueOf(paymentResponse.success));

        Answers.getInstance().logCustom(paymentEvent.event);

        finish();
    }

    public static void start(Activity activity, JSONObject paymentData, String method) {
        Intent intent = new Intent(activity, PaymentActivity2.class);
        intent.putExtra("extra_sarraf_payment_data", paymentData.toString());
        intent.putExtra("extra_sarraf_payment_method", method);
        activity.startActivityForResult(intent, 1203);
    }

    @Override public void finish() {
        super.finish();
    }
}
