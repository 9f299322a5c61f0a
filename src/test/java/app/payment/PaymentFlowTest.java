/*
 * Checks how payment-app activity results become a Charge. PaymentResultMapper, WalletStatusMapper
 * and SarrafResultMapper each turn an ActivityResult into an Observable. The follow-up cancel or
 * verify call is then checked on the TestStart rule's MockWebServer. flow() builds a new
 * PaymentFlow for each test on a bare Robolectric activity, with both of its requests sharing the
 * rule's schedulers and one LockApi. Two more tests pin the exception type that the
 * inbound-payment presenter and the card-row adapter raise.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import com.mohamadamin.rxactivityresults.ActivityResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import ir.eldalor.payment.core.api.Sarraf;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another app asks for a payment (DirectPayment), and the PSP steps PaymentFlow.pay chains after a card payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowTest {
    /**
     * Each test gets its own rule instance, so the server queue, schedulers and context never
     * carry over between tests.
     */
    @Rule
    public final TestStart start = new TestStart();
    /**
     * A confirmed AuthResult for token P1; the cancel request built from it is expected to name P1
     * in its path.
     */
    final AuthResult saman = new AuthResult("P1", "saman", true, null);

    /**
     * Builds a new flow on each call, so no test sees state left by another mapper's flow.
     */
    PaymentFlow flow() {
        // One LockApi for both requests, so every call either makes goes to the same mock server
        // that the tests enqueue on.
        LockApi api = start.lockApi();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Completable::complete as the route means any route call completes at once and does
        // nothing observable.
        return new PaymentFlow(activity, new UpdateLockRequest(start.io, start.main, Completable::complete, api),
                new StringQueryRequest(start.io, start.main, Completable::complete, api));
    }

    @Test
    public void aPaymentAskedByAnotherAppStopsAtTheHiddenExtraKeys() {
        // The token extra makes the activity look as if another app had started it to pay token
        // P1.
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("token", "P1")).get();
        try {
            // The test passes only if create throws ArrayIndexOutOfBoundsException; a normal
            // return reaches fail.
            ActivityPresenterProvider.create(activity, null, null, null);
            fail("the extra keys decode from an empty table");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void samanWithoutAResultCancelsThePaymentAndPassesTheSentinelOn() throws Exception {
        // An empty 204 answers the single cancel request the mapper makes.
        start.server.enqueue(new MockResponse().setResponseCode(204));
        // A cancelled result with no data goes through PaymentResultMapper first. The
        // WalletStatusMapper result is cast to a raw Observable, and blockingFirst waits until the
        // cancel call has completed and the first item is emitted.
        Charge charge = (Charge) ((Observable) new WalletStatusMapper(flow(), saman)
                .apply(PaymentResultMapper.INSTANCE.apply(new ActivityResult(Activity.RESULT_CANCELED, null)))).blockingFirst();

        // The sentinel is returned as the same instance, not a copy, so callers can test it by
        // identity.
        assertSame(Charge.sentinel, charge);
        // takeRequest returns the recorded requests in order, so this is the first and only call
        // the mapper made.
        assertEquals("POST /api/acmepay/v2/payments/P1/cancel HTTP/1.1", start.server.takeRequest().getRequestLine());
    }

    @Test
    public void anAsanPardakhtAnswerIsVerifiedByTheServer() throws Exception {
        // The verify response's info object is what becomes the returned Charge; 5000 here
        // reappears as charge.amount.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"token\":\"P1\",\"amount\":5000}}"));
        // Builds the answer intent the way Sarraf does for a returning payment app, with empty
        // strings around the response code.
        Intent answer = Sarraf.createResponseIntent(new PaymentResponse2("", "-1000", ""), "asanpardakht");

        // RESULT_OK with that intent makes SarrafResultMapper call verify for the AuthResult's
        // token rather than cancel.
        Charge charge = (Charge) ((Observable) new SarrafResultMapper(flow(), new AuthResult("P1", "asanpardakht", true, null))
                .apply(new ActivityResult(Activity.RESULT_OK, answer))).blockingFirst();

        assertEquals(5000L, (long) charge.amount);
        RecordedRequest request = start.server.takeRequest();
        assertEquals("POST /api/acmepay/v2/payments/P1/verify HTTP/1.1", request.getRequestLine());
        // The verify body is JSON whose token field must match the AuthResult's token.
        assertEquals("P1", new org.json.JSONObject(request.getBody().readUtf8()).getString("token"));
    }

    @Test
    public void samanCardRowsStopAtTheHiddenBankTables() {
        PaymentTextHolder card = new PaymentTextHolder();
        // A 16-digit card number as the only row's text.
        card.text = "6219861012345678";
        java.util.ArrayList<CardItem> cards = new java.util.ArrayList<>();
        cards.add(card);
        try {
            // Passes only on a LinkageError, which also covers ExceptionInInitializerError and
            // NoClassDefFoundError thrown while a class loads.
            new CardListAdapter(start.context, cards, 100).getView(0, null, null);
            fail("the bank tables decode from an empty table");
        } catch (LinkageError expected) {
        }
    }
}
