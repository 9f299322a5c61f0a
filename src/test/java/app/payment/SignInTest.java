/*
 * Tests the sign-in screens and presenters against a MockWebServer: SMS login, drawing and
 * checking the unlock pattern, fingerprint, wallet registration. setUp installs the core use-case
 * provider and builds the pattern store, the wallet API and a RequestRouter over them. Screen
 * tests go through open(), which sets the presenter field and then lets an injector hand it to the
 * activity. Presenter-only tests attach Proxy views that log each call as a string into shown, so
 * assertions compare the latest entries. tearDown disposes whichever presenter the test stored, so
 * its background work ends with the test.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import dagger.android.AndroidInjector;
import io.reactivex.Completable;
import io.reactivex.Observable;
import ir.braralin.core.presentation.ResidCoreUseCaseProvider;
import ir.braralin.core.presentation.ui.credential.CredentialActivity;
import ir.braralin.core.presentation.ui.lock.LockActivity;
import ir.braralin.core.presentation.ui.login.LoginActivity;
import ir.braralin.core.presentation.ui.registerwallet.RegisterWalletActivity;
import javax.inject.Provider;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in jobs from their screens through presenters, use cases and repositories to the API on a
 * MockWebServer (SMS login, the unlock pattern, the credential check, wallet registration, logout), and the
 * rules their presenters rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * A new rule per test, so each test gets a fresh server, context and stores.
     */
    @Rule
    public final TestStart start = new TestStart();
    /**
     * Synchronized because view proxies may be called from scheduler threads while the test thread
     * reads the list.
     */
    final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    /**
     * Strong references to every view proxy; without them a presenter's weak reference could be
     * cleared and calls would go missing.
     */
    final List<Object> views = new ArrayList<>();
    /**
     * A no-op route: opening the main screen completes immediately and shows nothing.
     */
    final MainScreenRoute route = Completable::complete;
    ResidCoreUseCaseProvider useCases;
    SharedPrefsPatternStore patterns;
    WalletApi wallet;
    RequestRouter router;
    /**
     * Whichever presenter the test built last; tearDown disposes its subscriptions.
     */
    BasePresenter presenter;

    @Before
    public void setUp() throws Exception {
        // installCore returns the provider whose activityInjector open() replaces for each screen.
        useCases = start.installCore();
        patterns = new SharedPrefsPatternStore(start.context);
        wallet = start.wallet();
        // The CardStore fake answers every method with Completable.complete(), so card storage
        // always succeeds without doing anything.
        router = new RequestRouter(new CompositeBuilder(patterns, wallet, fake(CardStore.class, Completable.complete())), wallet,
                new AuthRepository(start.retrofit.create(AuthApi.class)));
    }

    @After
    public void tearDown() {
        // Disposing ends subscriptions still running on io threads, so they cannot reach a later
        // test's views.
        if (presenter != null) {
            presenter.subscriptions.dispose();
        }
    }

    static <T> T fake(Class<T> type, Object result) {
        // Every method returns the same object, so the fake only suits interfaces whose methods
        // used here return that type.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, args) -> result));
    }

    /** A recording view; the list keeps it, as presenters hold their view weakly. */
    <T> T view(Class<T> type) {
        T view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},
                (proxy, m, args) -> shown.add(m.getName() + (args == null ? "" : Arrays.toString(args)))));
        views.add(view);
        return view;
    }

    String last() {
        // Throws IndexOutOfBoundsException if nothing has been shown yet.
        return shown.get(shown.size() - 1);
    }

    String text(int id) {
        return start.context.getString(id);
    }

    RecordedRequest request() throws InterruptedException {
        // Waits up to 2 seconds; a timeout returns null and fails with "no request".
        RecordedRequest request = start.server.takeRequest(2, TimeUnit.SECONDS);
        assertTrue("no request", request != null);
        return request;
    }

    void enqueue(String body) {
        start.server.enqueue(new MockResponse().setBody(body));
    }

    /** Opens a screen whose injection (AppComponent2's subcomponent) the test does: it hands in the presenter. */
    <A extends Activity> A open(Class<A> type, Intent intent, BasePresenter screenPresenter, Consumer<A> inject) {
        // Set before building the activity, because the inject consumer reads this field during
        // onCreate.
        presenter = screenPresenter;
        // The map holds only the given type, so the injector handles just the screen under test.
        useCases.activityInjector = ActivityInjectorFactory.create(Collections.singletonMap(type,
                (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<Object>) a -> target -> inject.accept(type.cast(target))));
        // setup() runs create, start and resume, so injection and the first presenter calls happen
        // here.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger drawn over the dots (0 to 8, row by row) of a pattern view. */
    static void draw(PatternLockView view, int... dots) {
        // Splits the view into a 3×3 grid: dot d is at column d % 3 and row d / 3, touched at the
        // cell's centre.
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            // The loop runs one step past the last dot: DOWN on the first, MOVE on the rest, and
            // UP repeated on the last. So draw(v, 0, 1, 2, 4) sends DOWN 0, MOVE 1, MOVE 2, MOVE
            // 4, UP 4.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (dot % 3 + 0.5f) * w, (dot / 3 + 0.5f) * h, 0));
        }
    }

    /**
     * Both route arguments open the no-op main screen, and every request goes through the same
     * router, so all calls hit the mock server.
     */
    LoginPresenter loginPresenter(Activity activity, PaymentGateway gateway) {
        return LoginPresenterFactory2.create(activity, start.configStore, gateway, new CachedStringRequest(start.io, start.main, route, router),
                new HandlerTask(start.io, start.main, route::openMainScreen, router), new NonEmptyStringLoader(start.io, start.main, wallet),
                new CardsLoader(start.io, start.main, route::openMainScreen, wallet));
    }

    @Test
    public void phoneAndSmsCodeSignInStoreTheSessionAndFindTheWallet() throws Exception {
        Intent intent = LoginActivity.createIntent(start.context, true);
        Activity host = Robolectric.buildActivity(Activity.class, intent).get();
        // The activity is given the presenter built on a separate host activity with the same
        // login intent.
        LoginActivity screen = open(LoginActivity.class, intent, loginPresenter(host, null), a -> a.presenter = (LoginPresenter) presenter);
        // Runs main-looper work posted up to a second ahead, letting the screen finish starting
        // before input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        enqueue("{}");
        EditText phone = screen.findViewById(R.id.login_phone_input);
        phone.setText("09121234567");
        // The IME done action submits the number; the {} response is for the join call.
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecordedRequest join = request();
        assertEquals("POST /api/acmepay/v2/auths/join HTTP/1.1", join.getRequestLine());
        assertEquals("{\"phone_number\":\"09121234567\"}", join.getBody().readUtf8());
        // The code step shows the number converted to Persian digits.
        assertEquals(DigitConverter.toPersianDigits("09121234567"), ((TextView) screen.findViewById(R.id.login_code_phone_number)).getText().toString());

        // Two responses in order: the login that returns the session, then the user lookup.
        enqueue("{\"info\":{\"session\":\"s3ss\"}}");
        enqueue("{\"info\":{\"peer_state\":\"Complete\",\"balance\":5000}}");
        ((EditText) screen.findViewById(R.id.login_code_input)).setText("1234");
        RecordedRequest code = request();
        assertEquals("/api/acmepay/v2/auths/login", code.getPath());
        assertEquals("{\"code\":\"1234\",\"phone_number\":\"09121234567\"}", code.getBody().readUtf8());
        // The session from the login response is what the store keeps as the token.
        assertEquals("s3ss", start.store.getToken().blockingFirst());
        RecordedRequest users = request();
        assertEquals("GET /api/acmepay/v2/users HTTP/1.1", users.getRequestLine());
        // The stored session is sent as the Authorization header exactly as stored, with no
        // prefix.
        assertEquals("s3ss", users.getHeader("Authorization"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Attaches the presenter to a recording view with no activity screen; a null gateway is used
     * by tests that never reach wallet registration.
     */
    LoginPresenter login(PaymentGateway gateway) {
        LoginPresenter login = loginPresenter(Robolectric.buildActivity(Activity.class, LoginActivity.createIntent(start.context, true)).get(), gateway);
        presenter = login;
        login.attach(view(common.LoginView.class));
        return login;
    }

    /** Where the app's own login stops: the phone-number rule comes from PrefsStore, whose file name is hidden. */
    @Test
    public void theConfigurationStoreOfThePhoneRuleStopsAtItsHiddenName() {
        // The PrefsStore constructor is expected to throw ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new PrefsStore(start.context));
    }

    @Test
    public void phoneNumbersThatFailTheRuleAreNotSent() {
        LoginPresenter login = login(null);
        assertEquals("showPhoneEntry", last());
        // Empty input gets its own message, separate from the invalid-number one.
        login.onPhoneNumberEntered("");
        assertEquals("showInputError[" + text(R.string.please_enter_phone_number) + "]", last());
        // A 7-digit number fails the rule; neither bad number reaches the server.
        login.onPhoneNumberEntered("0912123");
        assertEquals("showInputError[" + text(R.string.phone_not_valid) + "]", last());
        assertEquals(0, start.server.getRequestCount());
    }

    @Test
    public void aRefusedCodeKeepsTheCodeStepForAnotherTry() {
        LoginPresenter login = login(null);
        enqueue("{}");
        login.onPhoneNumberEntered("09121234567");
        // A 400 with a message body for the first code attempt.
        start.server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"wrong code\"}"));
        login.onCodeEntered("0000");
        // The error is shown first and the phone-number step is shown again after it, so a second
        // code can be entered.
        assertTrue(shown.get(shown.size() - 2).startsWith("showRetrofitError"));
        assertTrue(last().startsWith("showPhoneNumber"));
        enqueue("{\"info\":{\"session\":\"s3ss\"}}");
        enqueue("{\"info\":{\"peer_state\":\"Complete\"}}");
        login.onCodeEntered("1234");
        // Four requests: join, the refused login, the accepted login, and the user lookup.
        assertEquals(4, start.server.getRequestCount());
        assertTrue(last().startsWith("showLoginSuccess"));
    }

    @Test
    public void withoutAWalletTheWalletRegistrationOpensAndMustSucceed() {
        // Runs the store's deleteCard for this session before login.
        start.store.deleteCard("s3ss").blockingAwait();
        // A Partial peer_state has no wallet, so login hands over to the gateway.
        enqueue("{\"info\":{\"peer_state\":\"Partial\"}}");
        // The gateway fake emits false, meaning registration did not succeed.
        login(fake(PaymentGateway.class, Observable.just(false)));
        // Progress for registering is shown, then the error saying a wallet is required.
        assertEquals("showProgress[" + text(R.string.registering_wallet) + "]", shown.get(shown.size() - 2));
        assertEquals("showErrorMessage[" + text(R.string.must_have_wallet) + "]", last());
    }

    LockPresenter lockPresenter() {
        // Both tasks share one SharedPrefsPatternStore, so what one saves the other reads.
        return new LockPresenter(new StoreValueTask(start.io, start.main, patterns), new StoreKeyTask(start.io, start.main, patterns));
    }

    @Test
    public void theUnlockPatternIsDrawnTwiceAndSaved() {
        LockActivity screen = open(LockActivity.class, LockActivity.createIntent(start.context), lockPresenter(), a -> a.presenter = (LockPresenter) presenter);
        TextView title = screen.findViewById(R.id.lock_title);
        assertEquals(text(R.string.enter_pattern), title.getText().toString());
        PatternLockView pattern = screen.findViewById(R.id.lock_pattern);
        // The first drawing only moves the title to the repeat prompt; nothing is saved yet.
        draw(pattern, 0, 1, 2, 4);
        assertEquals(text(R.string.repeat_pattern), title.getText().toString());
        draw(pattern, 0, 1, 2, 4);
        // The matching second drawing stores the dots as the string "0124" under PatternKey in
        // Lock.pref.
        assertEquals("0124", start.context.getSharedPreferences("Lock.pref", Context.MODE_PRIVATE).getString("PatternKey", null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The toast is checked after half a second of looper time, so the message is only
        // confirmed once that delayed work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(text(R.string.pattern_saved), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRepeatThatDiffersIsNotSavedAndAStoredPatternNeedsNoNewOne() {
        LockPresenter lock = lockPresenter();
        presenter = lock;
        lock.attach(view(LockView.class));
        // With no stored pattern, attach shows progress while it checks, hides it, then shows the
        // hint.
        assertEquals(Arrays.asList("showProgress[" + text(R.string.checking_lock_availability) + "]", "hideProgress", "showHint"), shown);
        lock.submitPattern("0124");
        // A different repeat shows the mismatch and leaves the store not ready.
        lock.submitPattern("0125");
        assertEquals("showMismatch", last());
        assertFalse(patterns.isReady().blockingFirst());
        // Back is handled by the presenter, which returns true and clears the progress.
        assertTrue(lock.handleBack());
        assertEquals("hideProgress", last());

        // Once a pattern is stored, a new presenter goes straight to success on attach.
        patterns.register("0124").blockingAwait();
        lockPresenter().attach(view(LockView.class));
        assertEquals("showSuccess", last());
    }

    CredentialPresenter credentialPresenter() {
        // The pattern tasks share one store, and each AuthChecker is built on the rule's context,
        // where the fingerprint shadow is set.
        return new CredentialPresenter(new StoreValueTask(start.io, start.main, patterns),
                new StoreResultKeyTask(start.io, start.main, patterns), new StoreKeyTask(start.io, start.main, patterns),
                new SourceValueTask(start.io, start.main, new AuthChecker(start.context)),
                new SourcePendingTask(start.io, start.main, new AuthChecker(start.context)));
    }

    @Test
    public void theStoredPatternConfirmsTheUser() {
        patterns.register("0124").blockingAwait();
        CredentialActivity screen = open(CredentialActivity.class, CredentialActivity.createIntent(start.context), credentialPresenter(),
                a -> a.presenter = (CredentialPresenter) presenter);
        assertEquals(text(R.string.please_enter_pattern), ((TextView) screen.findViewById(R.id.pattern_text)).getText().toString());
        // Drawing the stored pattern finishes the screen with RESULT_OK.
        draw(screen.findViewById(R.id.pattern_lock_view), 0, 1, 2, 4);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    CredentialPresenter credential() {
        CredentialPresenter credential = credentialPresenter();
        presenter = credential;
        credential.attach(view(CredentialView.class));
        return credential;
    }

    /** What CredentialActivity's pattern listener does with a completed pattern. */
    static void submit(CredentialPresenter p, String pattern) {
        // Runs the presenter's loader with its own transformer, then checks the pattern in
        // PatternSubmitConsumer, as the screen's listener would.
        p.presenterLoader.createSingle(null).compose(p.presenterLoader.transformer)
                .doOnSubscribe(new DelegatingResultConsumer(p)).subscribe(new PatternSubmitConsumer(p, pattern));
    }

    @Test
    public void aWrongOrShortPatternIsRefused() {
        patterns.register("0124").blockingAwait();
        CredentialPresenter credential = credential();
        // The argument is false when a pattern is already stored.
        assertEquals("showPatternEntry[false]", last());
        // Two dots are too short and are refused before comparing.
        submit(credential, "01");
        assertEquals("showPinLengthError", last());
        submit(credential, "0125");
        assertEquals("showWrongPattern", last());
    }

    @Test
    public void aNewPatternMustBeRepeatedBeforeItIsSaved() {
        CredentialPresenter credential = credential();
        // true means no pattern is stored and a new one is being set.
        assertEquals("showPatternEntry[true]", last());
        submit(credential, "0124");
        assertEquals("showRepeatPattern", last());
        // A mismatched repeat is refused and nothing is saved.
        submit(credential, "0125");
        assertEquals("showWrongPattern", last());
        assertFalse(patterns.isReady().blockingFirst());
        // A repeat matching the first entry saves it, and verify then accepts it.
        submit(credential, "0124");
        assertEquals("finishWithSuccess", last());
        assertTrue(patterns.verify("0124").blockingFirst());
    }

    @Test
    public void anEnrolledFingerprintConfirmsTheUser() {
        patterns.register("0124").blockingAwait();
        // The fingerprint shadow is taken from the context's system service, the one the
        // AuthChecker instances look up.
        ShadowFingerprintManager fingerprints = Shadow.extract(start.context.getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        // Hardware present with one enrolled print makes attach offer the fingerprint step instead
        // of the pattern.
        fingerprints.setDefaultFingerprints(1);
        credential();
        assertEquals("showFingerprint", last());
        // A failed read shows an error, and a later success still finishes with success.
        fingerprints.authenticationFails();
        assertEquals("showWrongFingerprint", last());
        fingerprints.authenticationSucceeds();
        assertEquals("finishWithSuccess", last());
    }

    RegisterWalletPresenter registerWalletPresenter() {
        // Registration goes through ProfileSubmitter on the shared wallet API and the no-op route.
        return RegisterWalletPresenterProvider.create(start.context, new ProfileSubmitter(start.io, start.main, route::openMainScreen, wallet));
    }

    @Test
    public void aWalletIsRegisteredWithNamesAndNationalNumber() throws Exception {
        // The custom-scheme link is limited to this package and must resolve to the registration
        // screen in the manifest.
        Intent link = new Intent().setData(Uri.parse("exampleapp://wallet")).setPackage(start.context.getPackageName());
        assertEquals(RegisterWalletActivity.class.getName(), link.resolveActivity(start.context.getPackageManager()).getClassName());
        RegisterWalletActivity screen = open(RegisterWalletActivity.class, new Intent(), registerWalletPresenter(),
                a -> a.presenter = (RegisterWalletPresenter) presenter);
        ((EditText) screen.findViewById(R.id.register_wallet_first_name_input)).setText("\u0639\u0644\u06cc");
        ((EditText) screen.findViewById(R.id.register_wallet_last_name_input)).setText("\u0631\u0636\u0627\u06cc\u06cc");
        ((EditText) screen.findViewById(R.id.register_wallet_national_number_input)).setText("1234567891");
        // The PUT's response; a Complete peer_state lets the screen finish with RESULT_OK.
        enqueue("{\"info\":{\"peer_state\":\"Complete\",\"wallet_balance\":0}}");
        screen.findViewById(R.id.register_wallet_confirm).performClick();
        RecordedRequest request = request();
        assertEquals("PUT /api/acmepay/v2/users HTTP/1.1", request.getRequestLine());
        // The fields are sent in the order last_name, first_name, national_no, with the names
        // exactly as typed.
        assertEquals("{\"last_name\":\"\u0631\u0636\u0627\u06cc\u06cc\",\"first_name\":\"\u0639\u0644\u06cc\",\"national_no\":\"1234567891\"}",
                request.getBody().readUtf8());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void registrationFieldsAreCheckedInOrder() {
        RegisterWalletPresenter register = registerWalletPresenter();
        presenter = register;
        register.attach(view(RegisterWalletView.class));
        // Latin letters in the first name fail first, before the other fields are checked.
        register.register("Ali", "\u0631\u0636\u0627\u06cc\u06cc", "1234567891");
        assertTrue(last().startsWith("showFirstNameError"));
        // A two-letter last name fails.
        register.register("\u0639\u0644\u06cc", "\u0631\u0636", "1234567891");
        assertTrue(last().startsWith("showLastNameError"));
        // A national number that differs from the accepted one only in its last digit fails, and
        // none of the three attempts sends a request.
        register.register("\u0639\u0644\u06cc", "\u0631\u0636\u0627\u06cc\u06cc", "1234567890");
        assertTrue(last().startsWith("showNationalNumberError"));
        assertEquals(0, start.server.getRequestCount());
    }
}
