/*
 * Robolectric tests that call the payment screen's static entry points, inflate its layout and run
 * the presenter's flow steps one at a time. The shared TestStart rule supplies the mock server and
 * the Rx schedulers. fake builds interface stubs that log each answered call in asked. presenter
 * builds a presenter by reflection and attaches a view that logs every call in calls. Tests call
 * the presenter's static flow methods directly and then check the emitted values, the state field
 * and the logged calls in order.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The StartPayment screen (pay a merchant or contact, top up, pay a token) and the rules of its presenter,
 * LoginPresenter2. Every entry stops at the hidden intent-extra keys, and so does the presenter's constructor;
 * the rule tests therefore take an instance without running the constructor and hand it the use cases it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPaymentTest {
    /**
     * Before each test it swaps the io and main schedulers for trampoline and starts a
     * MockWebServer; afterwards it clears the static instances and shuts the server down.
     */
    @Rule
    public final TestStart start = new TestStart();
    /**
     * Each view call the presenter makes, stored as {name} or {name, args}; tests read index 0 for
     * the method name and index 1 for its argument array.
     */
    final List<Object[]> calls = new ArrayList<>();
    /**
     * Names of answered fake methods in call order, with their arguments appended as a list when
     * there are any, for example "login[true]".
     */
    final List<Object> asked = new ArrayList<>();

    <T> T fake(Class<T> type, Object... methodsAndResults) {
        // methodsAndResults holds (method name, result) pairs; the first pair whose name matches
        // answers and is logged, and any other method, toString and equals included, returns null
        // without being logged.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, args) -> {
            for (int i = 0; i < methodsAndResults.length; i += 2) {
                if (m.getName().equals(methodsAndResults[i])) {
                    asked.add(m.getName() + (args == null ? "" : Arrays.asList(args)));
                    return methodsAndResults[i + 1];
                }
            }
            return null;
        }));
    }

    /**
     * The presenter is allocated without running its constructor, so the subscriptions field of
     * BasePresenter would stay null unless it is set here; after that, each (field name, value)
     * pair is written into the instance.
     */
    LoginPresenter2 presenter(Object... fieldsAndValues) throws Exception {
        LoginPresenter2 p = TestStart.withoutConstructor(LoginPresenter2.class);
        Field subscriptions = BasePresenter.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        subscriptions.set(p, new CompositeDisposable());
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            // getDeclaredField looks only at LoginPresenter2 itself, so every name passed here
            // must be a field declared in that class, not one it inherits.
            Field f = LoginPresenter2.class.getDeclaredField((String) fieldsAndValues[i]);
            f.setAccessible(true);
            f.set(p, fieldsAndValues[i + 1]);
        }
        p.attach((PaymentView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PaymentView.class},
                (proxy, m, args) -> calls.add(args == null ? new Object[]{m.getName()} : new Object[]{m.getName(), args})));
        return p;
    }

    /**
     * Each of the three intent builders and the presenter constructor must throw
     * ArrayIndexOutOfBoundsException; if any of them returns normally, the test fails.
     */
    @Test
    public void eachEntryStopsAtTheHiddenExtraKeys() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> StartPaymentActivity.createIntentForTransaction(activity, "shop", 25000L, "lunch"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> StartPaymentActivity.createIntentForAmount(activity, 50000L));
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> StartPaymentActivity.createIntentForPayment(activity, "T1", "shop", 25000L));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new LoginPresenter2(activity, null, null, null, null, null,
                null, null, null, null, null, null, null, null));
    }

    @Test
    public void layoutHasEveryViewTheActivityLooksUp() {
        // Each id must resolve to a view of the class listed after it; on failure the assertion
        // message is that id's resource entry name.
        View root = TestStart.assertViews(R.layout.activity_start_payment, R.id.start_payment_root, ViewGroup.class,
                R.id.start_payment_view, ViewGroup.class,
                R.id.start_payment_result, View.class, R.id.start_payment_content, ViewGroup.class,
                R.id.start_payment_loading, View.class, R.id.start_payment_pattern_view, View.class,
                R.id.start_payment_fingerprint_view, View.class, R.id.pattern_lock_view, PatternLockView.class,
                R.id.fingerprint_icon, ImageView.class, R.id.loading_message, TextView.class,
                R.id.transaction_check_mark, CircularProgressView.class, R.id.transaction_done_button, Button.class,
                R.id.transaction_amount, TextView.class, R.id.transaction_merchant_image, ImageView.class,
                R.id.transaction_result_label, TextView.class, R.id.transaction_result_date_time, TextView.class,
                R.id.transaction_merchant_name, TextView.class, R.id.transaction_result_description, TextView.class,
                R.id.transaction_merchant_business, TextView.class, R.id.transaction_result_date_time_label, TextView.class,
                R.id.transaction_merchant_name_label, TextView.class, R.id.transaction_merchant_business_label, TextView.class,
                R.id.start_payment_pay, Button.class, R.id.payment_info_text, TextView.class, R.id.toolbar_balance, TextView.class,
                R.id.start_payment_options, RadioGroup.class, R.id.start_payment_charge_options, RadioGroup.class,
                R.id.start_payment_charge_default, RadioButton.class, R.id.start_payment_charge_remaining, RadioButton.class,
                R.id.no_connection_retry, TextView.class, R.id.start_payment_no_connection, View.class,
                R.id.fingerprint_cancel, View.class);
        // start_payment_view must carry a LayoutTransition, so its child changes animate.
        assertTrue(((ViewGroup) root.findViewById(R.id.start_payment_view)).getLayoutTransition() != null);
    }

    @Test
    public void notLoggedInAsksForLoginThenLoadsTheWallet() throws Exception {
        Balance balance = new Balance(20000L, null, 3);
        // The trampoline supplier makes each use case run on the calling thread, so test() sees
        // the value as soon as it subscribes.
        LoginPresenter2 p = presenter(
                "analytics", fake(PaymentGateway.class, "login", Observable.just(true)),
                "dataSource", new NonEmptyStringLoader(Schedulers::trampoline, Schedulers::trampoline,
                        fake(WalletApi.class, "getToken", Observable.just("session"))),
                "loginRepository", new ProfileLoader3(Schedulers::trampoline, Schedulers::trampoline, null,
                        fake(WalletApi.class, "getBalance", Observable.just(balance))));
        // With false for logged in, mapPaymentFlow emits a Pair, and mapPaymentFlowPair turns it
        // into the balance; asked shows login was called with true, then getToken, then
        // getBalance.
        LoginPresenter2.mapPaymentFlow(p, false).flatMap(pair -> LoginPresenter2.mapPaymentFlowPair(p, (Pair) pair))
                .test().assertValue(balance);
        assertEquals(Arrays.asList("login[true]", "getToken", "getBalance"), asked);
    }

    @Test
    public void noPatternNorFingerprintOpensTheLockScreen() throws Exception {
        LoginPresenter2 p = presenter("analytics", fake(PaymentGateway.class, "openLock", Observable.just(false)));
        Pair<Boolean, Boolean> none = new Pair<>(false, false);
        // With neither flag set, openLock is called and its result comes back as the second
        // element, true here; with a pattern set, the input pair comes back with false and
        // openLock is not called, so asked holds it once.
        LoginPresenter2.mapPair(p, none).test().assertValue(new Pair<>(new Pair<>(false, false), true));
        Pair<Boolean, Boolean> pattern = new Pair<>(false, true);
        LoginPresenter2.mapPair(p, pattern).test().assertValue(new Pair<>(pattern, false));
        assertEquals(Arrays.asList("openLock"), asked);
    }

    @Test
    public void shortBalanceOffersTopUpsCoveringTheDeficit() throws Exception {
        // Lower limit 10000 and two top-up options: 2000 and 50000.
        AppConfig config = new Gson().fromJson("{\"lower_transaction_limit\":10000,\"charge_options\":"
                + "[{\"amount\":2000,\"label\":\"2,000\"},{\"amount\":50000,\"label\":\"50,000\"}]}", AppConfig.class);
        LoginPresenter2 p = presenter("amount", 25000L, "currentItem", new Balance(20000L, null, 3), "config", config);
        p.openWallet();
        assertEquals("showTransactions", calls.get(0)[0]);
        Object[] args = (Object[]) calls.get(0)[1];
        // Worked case: a balance of 20000 against an amount of 25000 leaves a 5000 shortfall;
        // arguments 1 to 3 are that balance, the amount and the lower limit of 10000.
        assertEquals(Arrays.asList(20000L, 25000L, 10000L), Arrays.asList(args[1], args[2], args[3]));
        // Only the 50,000 option is expected; the 2,000 option is below the 5000 shortfall and is
        // left out.
        assertEquals(Arrays.asList(config.chargeOptions.get(1)), args[4]);
    }

    @Test
    public void loadErrorsShowTheServerMessageOrTheRetryPanel() throws Exception {
        LoginPresenter2 p = presenter();
        // An ApiException sets state -2 and sends its message to showError; an IOException wrapped
        // in RetrofitException sets state -3 and leads to showLoading, the second logged call.
        LoginPresenter2.onPaymentFlowFailure(p, new ApiException("no such merchant"));
        assertEquals(-2, p.state);
        LoginPresenter2.onPaymentFlowFailure(p, RetrofitException.fromIOException(new IOException("offline")));
        assertEquals(-3, p.state);
        assertEquals("showError", calls.get(0)[0]);
        assertEquals("no such merchant", ((Object[]) calls.get(0)[1])[0]);
        assertEquals("showLoading", calls.get(1)[0]);
    }

    @Test
    public void aMerchantArrivingWhileTheViewIsAwayMovesToChargeOptionsAndShowsThemOnReturn() throws Exception {
        // Sets the static ResidCore and use-case instances that the merchant lookup reads.
        start.installCore();
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"slug\":\"shop\",\"display_name\":\"Shop\"}}"));
        // The "shop" value given to the currency field is what reappears as the slug in the
        // request path below.
        LoginPresenter2 p = presenter("currency", "shop",
                "chargeRepository", new PhoneValidationLoader(start.io, start.main, Completable::complete, start.wallet()),
                "executor", new ConfigLoader(start.io, start.main,
                        fake(TransactionStore.class, "getTransactions", Observable.never()), start.wallet()));
        PaymentView view = p.view.get();
        p.view = null; // as BaseActivity.onStop leaves it during a configuration change
        // Runs with no view attached: it requests the merchant, stores it and sets state 5, but
        // logs no view call.
        LoginPresenter2.onPaymentFlowTransfer(p, new Balance(20000L, null, 3));
        assertEquals("GET /api/acmepay/v2/merchants/shop HTTP/1.1", start.server.takeRequest().getRequestLine());
        assertEquals("shop", p.merchant.slug);
        assertEquals(5, p.state);
        assertTrue(calls.isEmpty());
        // Reattaching the view must produce exactly one call, hideLoading.
        p.attach(view);
        assertEquals(1, calls.size());
        assertEquals("hideLoading", calls.get(0)[0]);
    }
}
