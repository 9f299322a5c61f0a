/*
 * Robolectric test that launches PaymentActivity2 with a register-and-pay JSON payload for the
 * asanpardakht method and checks the result the activity hands back. It binds the SDK's
 * PaymentService in-process, then pumps the main looper until the activity finishes. Finally it
 * reads the SarrafResponse out of the result intent and the stored phone number out of shared
 * preferences.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.persianswitch.sdk.api.PaymentService;

import ir.eldalor.payment.core.api.Sarraf;
import ir.eldalor.payment.core.api.SarrafResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Card payment through PaymentActivity2 and the Asan Pardakht handler, with the SDK stand-in that answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AsanPardakhtTest {

    @Test
    public void theStandInGivesNoPaymentPageSoTheHandlerReportsAFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Routes bindService for PaymentService to a binder created here, so the handler gets an
        // in-process connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PaymentService.class),
                new PaymentService().onBind(null));
        JSONObject keys = new JSONObject().put("sec_tok", "s").put("ver", "1").put("hreq", "r").put("hsign", "g");
        // register and payment each get their own copy of the four shared keys. Rebuilding from
        // keys.toString() means the put calls on one object never show up in the other.
        JSONObject data = new JSONObject()
                .put("register", new JSONObject(keys.toString()).put("phone", "09120000000").put("hi", 1))
                .put("payment", new JSONObject(keys.toString()).put("htran", 42L));
        Intent intent = new Intent(app, PaymentActivity2.class)
                .putExtra("extra_sarraf_payment_data", data.toString())
                .putExtra("extra_sarraf_payment_method", "asanpardakht");

        PaymentActivity2 activity = Robolectric.buildActivity(PaymentActivity2.class, intent).create().get();
        // At most 500 rounds of looper idle plus a 10 ms sleep, about five seconds, give the
        // service thread time to answer before the asserts run.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(activity.isFinishing());
        // The activity finishes with RESULT_OK even though the payment fails; success or failure
        // travels inside the result intent instead.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SarrafResponse response = Sarraf.extractResponse(shadowOf(activity).getResultIntent());
        assertFalse(response.isSuccessful());
        assertEquals("-1000", new JSONObject(response.getJson()).getJSONObject("error").getString("response_code"));
        // The phone number from the register block is saved under this preference key even though
        // the payment did not succeed.
        assertEquals("09120000000", app.getSharedPreferences("pref_asan_pardakht", 0)
                .getString("sarraf_pref_key_registered_phone", null));
    }
}
