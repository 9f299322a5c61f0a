package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.android.AndroidInjector;
import io.reactivex.Completable;
import ir.braralin.core.presentation.ui.transaction.TransactionActivity;
import javax.inject.Provider;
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
    /**
     * A new rule per test, so each test starts with an empty server queue.
     */
    @Rule
    public final TestStart start = new TestStart();
    /**
     * Each entry holds a method name and the first argument of that call, or null when the call
     * had no arguments.
     */
    final List<Object[]> calls = new ArrayList<>();

    /**
     * An info wrapper around one charge for token T1 with amount 5000 and a merchant named Shop;
     * tests edit a copy to drop the merchant name.
     */
    static final String CHARGE = "{\"info\":{\"token\":\"T1\",\"amount\":5000,\"created\":\"2020-01-01T10:00:00Z\","
            + "\"merchant\":{\"slug\":\"shop\",\"display_name\":\"Shop\"}}}";

    /**
     * The deep link is the activity's intent data, which is where the presenter reads the token
     * and type from.
     */
    TransactionPresenter2 open(String link) {
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).get();
        TransactionPresenter2 presenter = presenter(activity);
        presenter.attach(view());
        return presenter;
    }

    /** The presenter as TransactionActivity's injection builds it, on the activity's deep link. */
    TransactionPresenter2 presenter(Activity activity) {
        ExecutorProvider io = start.io;
        SchedulerProvider main = start.main;
        MainScreenRoute route = Completable::complete;
        LockApi lockApi = start.lockApi();
        // Blocks until the store call finishes, so the presenter is built on settled stored state.
        start.store.deleteCard("session").blockingAwait();
        // All requests share the rule's schedulers, the no-op route and one LockApi, so every
        // network call goes to the rule's mock server.
        TransactionPresenter2 presenter = PresenterFactory2.create(activity, new TransactionLogger(), new TransactionFormatter(),
                new NonEmptyStringLoader(io, main, start.wallet()),
                new StringServiceRequest(io, main, route, lockApi), new PhoneLookupTransformer(io, main, route, lockApi),
                new StringLookupRequest(io, main, route, lockApi));
        return presenter;
    }

    /** A receipt view that records its calls in {@link #calls}. */
    Object view() {
        // Only the first argument is recorded; showItem's Charge is read back from index 1 of the
        // entry.
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ProgressViewCallback.class},
                (proxy, m, args) -> calls.add(new Object[]{m.getName(), args == null ? null : args[0]}));
    }

    /**
     * Polls up to 500 times, 10 ms apart, about 5 seconds in total. It idles the main looper each
     * time so results posted from io threads are delivered, and returns the first matching call.
     */
    Object[] await(String method) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] call : calls) {
                if (call[0].equals(method)) return call;
            }
            Thread.sleep(10);
        }
        // The message includes how many calls were seen, which shows whether the view got nothing
        // or only other calls.
        throw new AssertionError(method + " never called: " + calls.size() + " calls");
    }

    static String title(View row) {
        // Reads a row's title text, so a row can be named by the string resource it shows.
        return ((TextView) row.findViewById(R.id.transaction_info_title)).getText().toString();
    }

    @Test
    public void deepLinkLoadsTheChargeByTokenAndShowsIt() throws Exception {
        start.server.enqueue(new MockResponse().setBody(CHARGE));
        open("resid://transaction?token=T1&type=3");

        // The charge passed to showItem is parsed from CHARGE, with display_name as merchant.name.
        Charge shown = (Charge) await("showItem")[1];
        assertEquals("Shop", shown.merchant.name);
        assertEquals(5000L, (long) shown.amount);
        RecordedRequest request = start.server.takeRequest();
        // The token from the link goes into the GET path.
        assertEquals("GET /api/acmepay/v2/payments/T1 HTTP/1.1", request.getRequestLine());
    }

    @Test
    public void aChargeShownAgainOnARecreatedScreenIsDeliveredToTheNewView() throws Exception {
        start.server.enqueue(new MockResponse().setBody(CHARGE));
        TransactionPresenter2 presenter = open("resid://transaction?token=T1&type=3");
        Charge loaded = (Charge) await("showItem")[1];
        // Clearing the view stands for the old screen stopping, while the presenter and its loaded
        // charge stay.
        presenter.view = null; // the old screen stops (BaseActivity.onStop); the presenter is kept
        calls.clear();

        // Only one response is enqueued, so the charge must be delivered again from the presenter
        // without a second request.
        presenter.attach(view());

        // assertSame shows that the very object first loaded reaches the new view.
        assertSame(loaded, await("showItem")[1]);
    }

    @Test
    public void aReceiptRowWithoutAValueIsLeftOutAndTheLastRowStillShows() throws Exception {
        // Installs an activity injector that gives TransactionActivity a presenter built from its
        // own intent, so the real screen and its adapter are exercised.
        start.installCore().activityInjector = ActivityInjectorFactory.create(Collections.singletonMap(TransactionActivity.class,
                (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<Object>) a -> screen ->
                        ((TransactionActivity) screen).presenter = presenter((Activity) screen)));
        // A debt (type 5) from a merchant without a name: the destination row has no value.
        start.server.enqueue(new MockResponse().setBody(CHARGE.replace(",\"display_name\":\"Shop\"", "")));
        // createIntent with type 5 and token T1 makes the same kind of receipt as the link's
        // type=5.
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class,
                TransactionActivity.createIntent(start.context, "T1", 5, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = screen.findViewById(R.id.transaction_info);
        // Only the amount and date rows are left: the destination row, which has no value, is
        // dropped rather than shown empty, and the rows after it still appear.
        assertEquals(2, rows.getChildCount());
        assertEquals(screen.getString(R.string.amount), title(rows.getChildAt(0)));
        assertEquals(screen.getString(R.string.date), title(rows.getChildAt(1)));
    }

    @Test
    public void rejectingADebtDeletesItAndClosesTheReceipt() throws Exception {
        // Two responses in call order: the charge load, then an empty 204 for the delete.
        start.server.enqueue(new MockResponse().setBody(CHARGE));
        start.server.enqueue(new MockResponse().setResponseCode(204));
        TransactionPresenter2 presenter = open("resid://transaction?token=T1&type=5");
        await("showItem");

        // For a type-5 receipt this call sends the delete and then hides the screen.
        presenter.loadPaymentStatus();

        await("hide");
        // Discards the first request, the GET that loaded the charge.
        start.server.takeRequest();
        assertEquals("DELETE /api/acmepay/v2/payments/debts/T1 HTTP/1.1", start.server.takeRequest().getRequestLine());
    }

    @Test
    public void outcomeStatesParseToTheCodesTheReceiptSwitchesOn() {
        // null and "Done" both give 0, so matching is exact and case-sensitive; any other string
        // is expected to fall to 0 as well.
        String[] states = {null, "pending", "done", "cancel", "error", "not_successful", "declined", "expired", "Done"};
        int[] codes = {0, 1, 2, 3, 4, 5, 6, 7, 0};
        for (int i = 0; i < states.length; i++) {
            // The state string is the assertion message, so a failure names the state that mapped
            // wrongly.
            assertEquals(states[i], codes[i], (int) PaymentStatusParser.toStatusCode(states[i]));
        }
    }

    @Test
    public void aChargeWithAnOutcomeStopsAtTheHiddenOutcomeKey() {
        // A charge with no outcome object gives code 0 without reading any outcome key.
        assertEquals(0, JsonConverter.fromJson(Charge.class, "{\"token\":\"T1\"}").getOutcomeCode());
        try {
            // With an outcome present, getOutcomeCode is expected to throw
            // ArrayIndexOutOfBoundsException.
            JsonConverter.fromJson(Charge.class, "{\"outcome\":{\"state\":\"done\"}}").getOutcomeCode();
            fail("the outcome key decodes from an empty table");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void theReceiptLinkOpensTheTransactionScreen() {
        Intent link = TransactionActivity.createIntent(start.context, "T1", 4, null);
        // resolveActivity finds the target through the package manager, so this fails if the
        // manifest stops declaring TransactionActivity for that intent.
        assertEquals(TransactionActivity.class.getName(), link.resolveActivity(start.context.getPackageManager()).getClassName());
    }
}
