/*
 * Checks the round trip of a payment result. PaymentResultBundles.paymentResult packs a
 * PaymentProfile into a bundle, the test puts it into an intent under ResultKeys.RESULT_KEY, and
 * TransactionHandler.onActivityResult reads it back and reports a PaymentResponse2 to its
 * callback. A change to the key or to the bundle's field names on either side fails the status
 * check.
 */
package app.payment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.persianswitch.sdk.payment.model.PaymentProfile;

import ir.eldalor.payment.core.api.Sarraf;
import ir.eldalor.payment.core.psp.asanpardakht.TransactionHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Asan Pardakht result bundle carries its status under the key the payment handler reads. */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultBundlesTest {

    @Test
    public void handlerReportsTheStatusOfAFailedPayment() throws Exception {
        // create() is called so the handler gets an activity that has gone through onCreate.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // A one-element array lets the lambda store its argument, because a lambda may only
        // capture effectively final locals.
        final PaymentResponse2[] reported = new PaymentResponse2[1];
        // The third argument is an empty JSONObject, so nothing in the handler's config affects
        // the result.
        TransactionHandler handler = new TransactionHandler(activity, response -> reported[0] = response, new JSONObject());
        PaymentProfile profile = new PaymentProfile();
        profile.status = ResultStatus.FAIL;
        // The result value passes through unchanged and comes out as the string "1102".
        profile.resultValue = 1102;

        Intent data = new Intent().putExtra(ResultKeys.RESULT_KEY, PaymentResultBundles.paymentResult(activity, profile));
        // Uses the request code Sarraf defines for its sub-activity with RESULT_OK, so the handler
        // treats the intent as its own payment's answer.
        handler.onActivityResult(Sarraf.SUB_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, data);

        // The number field is reported as text in responseCode.
        assertEquals("1102", reported[0].responseCode);
    }
}
