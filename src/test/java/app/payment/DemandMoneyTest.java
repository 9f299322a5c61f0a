/*
 * Covers two ways of requesting money. The first builds DemandMoneyActivity's intent, which is
 * expected to throw. The second runs a FetchStatusRequest use case against the MockWebServer that
 * TestStart provides, then checks both the parsed answer and the POST that was sent.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import io.reactivex.Completable;
import ir.braralin.core.presentation.ui.payment.request.DemandMoneyActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Request money: DemandMoneyActivity's start and the demand use case TransactionPresenter composes. */
@RunWith(RobolectricTestRunner.class)
public class DemandMoneyTest {
    @Rule
    public final TestStart start = new TestStart();

    @Test
    public void requestingMoneyStopsAtTheHiddenExtraKeys() {
        try {
            // With only these arguments the call must end in ArrayIndexOutOfBoundsException;
            // reaching fail means an intent was returned instead.
            DemandMoneyActivity.createIntent(RuntimeEnvironment.getApplication(), "shop", null, 5000L);
            fail("the extra keys decode from an empty table");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void aDemandIsPostedAndAnswersWithThePayerAndItsToken() throws Exception {
        // The queued body nests the token and the payer under info; they come back as the label's
        // text and its merchant's name.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"token\":\"D1\",\"payer\":{\"slug\":\"shop\",\"display_name\":\"Shop\"}}}"));

        // The third argument is a Completable that completes at once; blockingFirst waits on
        // TestStart's io and main providers for the first emitted item.
        MerchantLabel label = (MerchantLabel) new FetchStatusRequest(start.io, start.main, Completable::complete, start.lockApi()).run(new DemandRequest(5000L, "shop", "lunch")).blockingFirst();

        assertEquals("D1", label.text);
        assertEquals("Shop", label.merchant.name);
        RecordedRequest request = start.server.takeRequest();
        assertEquals("POST /api/acmepay/v2/payments/demands HTTP/1.1", request.getRequestLine());
        // The JSON body carries the DemandRequest fields as amount, merchant_slug and description,
        // with the amount as a bare number.
        assertEquals("{\"amount\":5000,\"merchant_slug\":\"shop\",\"description\":\"lunch\"}", request.getBody().readUtf8());
    }
}
