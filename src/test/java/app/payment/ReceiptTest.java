package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import ir.braralin.core.presentation.ui.transaction.TransactionActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The receipt (resid://transaction deep link) through TransactionPresenter2, its use cases and PaymentApi. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
    @Rule
    public final TestStart start = new TestStart();
    final List<Object[]> calls = new ArrayList<>();

    static final String CHARGE = "{\"info\":{\"token\":\"T1\",\"amount\":5000,\"created\":\"2020-01-01T10:00:00Z\","
            + "\"merchant\":{\"slug\":\"shop\",\"display_name\":\"Shop\"}}}";

    TransactionPresenter2 open(String link) {
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).get();
        ExecutorProvider io = start.io;
        SchedulerProvider main = start.main;
        MainScreenRoute route = Completable::complete;
        LockApi lockApi = start.lockApi();
        start.store.deleteCard("session").blockingAwait();
        TransactionPresenter2 presenter = PresenterFactory2.create(activity, new TransactionLogger(), new TransactionFormatter(),
                new NonEmptyStringLoader(io, main, start.wallet()),
                new StringServiceRequest(io, main, route, lockApi), new PhoneLookupTransformer(io, main, route, lockApi),
                new StringLookupRequest(io, main, route, lockApi));
        presenter.attach(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ProgressViewCallback.class},
                (proxy, m, args) -> calls.add(new Object[]{m.getName(), args == null ? null : args[0]})));
        return presenter;
    }

    Object[] await(String method) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] call : calls) {
                if (call[0].equals(method)) return call;
            }
            Thread.sleep(10);
        }
        throw new AssertionError(method + " never called: " + calls.size() + " calls");
    }

    @Test
    public void deepLinkLoadsTheChargeByTokenAndShowsIt() throws Exception {
        start.server.enqueue(new MockResponse().setBody(CHARGE));
        open("resid://transaction?token=T1&type=3");

        Charge shown = (Charge) await("showItem")[1];
        assertEquals("Shop", shown.merchant.name);
        assertEquals(5000L, (long) shown.amount);
        RecordedRequest request = start.server.takeRequest();
        assertEquals("GET /api/acmepay/v2/payments/T1 HTTP/1.1", request.getRequestLine());
    }

    @Test
    public void rejectingADebtDeletesItAndClosesTheReceipt() throws Exception {
        start.server.enqueue(new MockResponse().setBody(CHARGE));
        start.server.enqueue(new MockResponse().setResponseCode(204));
        TransactionPresenter2 presenter = open("resid://transaction?token=T1&type=5");
        await("showItem");

        presenter.loadPaymentStatus();

        await("hide");
        start.server.takeRequest();
        assertEquals("DELETE /api/acmepay/v2/payments/debts/T1 HTTP/1.1", start.server.takeRequest().getRequestLine());
    }

    @Test
    public void outcomeStatesParseToTheCodesTheReceiptSwitchesOn() {
        String[] states = {null, "pending", "done", "cancel", "error", "not_successful", "declined", "expired", "Done"};
        int[] codes = {0, 1, 2, 3, 4, 5, 6, 7, 0};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], codes[i], (int) PaymentStatusParser.toStatusCode(states[i]));
        }
    }

    @Test
    public void aChargeWithAnOutcomeStopsAtTheHiddenOutcomeKey() {
        assertEquals(0, JsonConverter.fromJson(Charge.class, "{\"token\":\"T1\"}").getOutcomeCode());
        try {
            JsonConverter.fromJson(Charge.class, "{\"outcome\":{\"state\":\"done\"}}").getOutcomeCode();
            fail("the outcome key decodes from an empty table");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void theReceiptLinkOpensTheTransactionScreen() {
        Intent link = TransactionActivity.createIntent(start.context, "T1", 4, null);
        assertEquals(TransactionActivity.class.getName(), link.resolveActivity(start.context.getPackageManager()).getClassName());
    }
}
