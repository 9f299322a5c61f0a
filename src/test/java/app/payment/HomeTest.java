/*
 * Drives the home flows through real activities and fragments under Robolectric. TestStart
 * supplies the MockWebServer, Retrofit, schedulers and stores, and installCore gives each test a
 * use-case provider whose fields a test may replace before building the screen that reads them.
 * Several tests expect an exception whose message starts with a fixed text, then keep using the
 * views that were set up before it. Helpers build JSON transaction pages, mount
 * TransactionsFragment after queuing its responses, and register a fake gallery provider.
 * Responses are served in the order queued, and requests are taken in the order sent.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.firebase.iid.FirebaseInstanceId;

import ir.braralin.core.presentation.ResidCoreUseCaseProvider;
import ir.braralin.core.presentation.ui.login.LoginActivity;
import ir.braralin.net.model.UserInfoGson;
import ir.braralin.service.firebase.FirebaseTokenRetrieverService;
import ir.braralin.ui.contacts.SelectContactsActivity;
import ir.braralin.ui.home.HomeActivity;
import ir.braralin.ui.home.pages.chooseamount.ChooseAmountActivity;
import ir.braralin.ui.home.pages.profile.ProfileFragment;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The home jobs through their screens, listeners and use cases, with the API on a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final TestStart start = new TestStart();
    /**
     * Reset by setUp for each test; tests assign getTransactionsUseCase or logoutUseCase on it
     * before the screen that uses them is built.
     */
    ResidCoreUseCaseProvider useCases;

    @Before
    public void setUp() throws Exception {
        // JUnit runs the TestStart rule around this method, so start is ready when installCore is
        // called.
        useCases = start.installCore();
    }

    /**
     * Empty subclass of FirstLaunchActivity that the first-launch test builds and then drives
     * through showNextScreen and its listener.
     */
    public static class Screen extends FirstLaunchActivity {
    }

    @Test
    public void openingTheAppStopsAtTheHiddenStringWhileFirstLaunchRunsOnboardingThenLogin() throws Exception {
        // Building HomeActivity must throw StringIndexOutOfBoundsException; the catch then checks
        // that the AppDependencies string resource is empty.
        try {
            Robolectric.buildActivity(HomeActivity.class).create();
            fail();
        } catch (StringIndexOutOfBoundsException hidden) {
            assertEquals("", start.context.getString(R.string.AppDependencies));
        }

        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // A one-element array lets the anonymous listener set the flag despite Java's
        // effectively-final rule; onAccepted is expected only once a session token is stored.
        boolean[] accepted = {false};
        screen.listener = new FirstLaunchActivity.AuthListener() {
            @Override public void onRejected() {}
            @Override public void onAccepted() { accepted[0] = true; }
        };
        // With no stored token and FirstLaunch unset, this first call starts OnboardingActivity
        // for a result with request code 4625.
        screen.showNextScreen();
        ShadowActivity.IntentForResult onboarding = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(OnboardingActivity.class.getName(), onboarding.intent.getComponent().getClassName());
        assertEquals(4625, onboarding.requestCode);

        // The onboarding screen is built from the exact intent that was started, so it receives
        // whatever extras the first-launch screen put in it.
        OnboardingActivity intro = Robolectric.buildActivity(OnboardingActivity.class, onboarding.intent).setup().get();
        assertEquals(intro.getString(R.string.onboarding_title_1), ((TextView) intro.findViewById(R.id.mi_title)).getText().toString());
        // Clicking the call-to-action and idling the main looper lets the intro finish and the
        // first-launch screen start LoginActivity with code 4623. The FirstLaunch flag in
        // IntroSettings then reads false.
        intro.ctaButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.isFinishing());
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(4623, login.requestCode);
        assertFalse(start.context.getSharedPreferences("IntroSettings", Context.MODE_PRIVATE).getBoolean("FirstLaunch", true));

        // deleteCard("session-1") leaves session-1 as the stored token, as the Authorization
        // header in NetworkStackTest shows; the next showNextScreen then reaches onAccepted.
        start.store.deleteCard("session-1").blockingAwait();
        screen.showNextScreen();
        assertTrue(accepted[0]);
    }

    /**
     * A page with the given total and settled tokens and an empty pending_payments list.
     */
    private static String page(int count, String... tokens) {
        return pageWithPending(count, new String[0], tokens);
    }

    /** A page whose pending_payments hold the pending tokens' rows and whose payments hold the others'. */
    private static String pageWithPending(int count, String[] pending, String... tokens) {
        // count is the server total, and timestamp is echoed back in the next-page query; for
        // example, page(60, "t1", "t2", "t3") gives three income rows out of 60.
        return "{\"info\":{\"count\":" + count + ",\"timestamp\":1600000.5,\"payments\":[" + rows(tokens)
                + "],\"pending_payments\":[" + rows(pending) + "],\"debts_and_demands\":[]}}";
    }

    private static String rows(String... tokens) {
        StringBuilder rows = new StringBuilder();
        for (String token : tokens) {
            // A comma goes before every row except the first, so no tokens gives an empty list.
            // Rows differ only by token, sharing amount 5000, date and income type.
            rows.append(rows.length() == 0 ? "" : ",").append("{\"token\":\"").append(token)
                    .append("\",\"amount\":5000,\"created\":\"2020-01-01T10:00:00+03:30\",\"transaction_type\":\"income\"}");
        }
        return rows.toString();
    }

    /** The transactions page with its use case over TransactionsApi, shown after the given responses are queued. */
    private TransactionsFragment transactions(MockResponse... responses) {
        // Replaces the provider's transactions use case before the fragment exists, so the
        // fragment's loads reach TransactionsApi on the mock server.
        useCases.getTransactionsUseCase = new NotificationTransformer(start.io, start.main, Completable::complete,
                new DebtPresenter(null, new TransactionListConverter(start.retrofit.create(TransactionsApi.class)), start.configStore));
        for (MockResponse response : responses) {
            // Responses answer loads in queue order: first the initial load, then any next-page or
            // refresh load.
            start.server.enqueue(response);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransactionsFragment fragment = new TransactionsFragment();
        // commitNow attaches the fragment synchronously. Idling the main looper then runs the
        // queued loads and their callbacks before the caller asserts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void transactionsLoadThenTheNextPageWhenTheListEndShows() throws Exception {
        TransactionsFragment fragment = transactions(new MockResponse().setBody(page(60, "t1", "t2", "t3")),
                new MockResponse().setBody(page(60, "t4", "t5")));

        // The first load asks from offset 0 with pending rows separated. The second uses offset 4,
        // matching the title plus t1 to t3 then in the adapter, and carries the first page's
        // timestamp.
        assertEquals("/api/acmepay/v2/transactions?size=50&offset=0&separate_pending_transactions=true",
                start.server.takeRequest().getPath());
        assertEquals("/api/acmepay/v2/transactions?size=50&offset=4&timestamp=1600000.5&separate_pending_transactions=false",
                start.server.takeRequest().getPath());
        // Six items are a TitleItem followed by t1 to t5; an income row is held with
        // transactionType 2.
        assertEquals(6, fragment.adapter.getItemCount());
        assertTrue(fragment.adapter.items.get(0) instanceof TitleItem);
        assertEquals("t5", fragment.adapter.items.get(5).token);
        assertEquals(2, fragment.adapter.items.get(5).transactionType);
    }

    @Test
    public void pendingRowsOfTheNextPageGoAfterThePendingRowsShown() {
        // p1 and p2 arrive as pending rows on the first page, and p3 as the only pending row on
        // the second.
        TransactionsFragment fragment = transactions(new MockResponse().setBody(pageWithPending(60, new String[]{"p1", "p2"}, "t1")),
                new MockResponse().setBody(pageWithPending(60, new String[]{"p3"})));

        List<String> tokens = new ArrayList<>();
        for (Transaction2 item : fragment.adapter.items) {
            tokens.add(item.token);
        }
        // Null tokens are the title items. p3 is placed after p2 in the pending section rather
        // than after t1, so a later page's pending rows join the earlier pending group.
        assertEquals(Arrays.asList(null, "p1", "p2", "p3", null, "t1"), tokens);
    }

    @Test
    public void aRowReboundFromAConfirmedIncomeToAPlainRowShowsNoStatusAndABlackAmount() {
        // Inserts a description and a done outcome before transaction_type in the only row, making
        // t1 a confirmed income.
        String confirmed = page(1, "t1").replace("\"transaction_type\"", "\"description\":\"lunch\",\"outcome\":{\"state\":\"done\"},\"transaction_type\"");
        // the empty page answers the next-page load at the list end; t2 answers the refresh
        TransactionsFragment fragment = transactions(new MockResponse().setBody(confirmed),
                new MockResponse().setBody(page(1)), new MockResponse().setBody(page(1, "t2")));
        RecyclerView list = fragment.getView().findViewById(R.id.transactions_list);
        // Position 1 is the first row after the title item.
        StatusViewHolder row = (StatusViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("lunch", row.statusText.getText().toString());
        assertEquals(StatusViewHolder.blueColor, row.amountText.getCurrentTextColor());

        // Making the fragment visible triggers the refresh that is answered with t2. The same
        // holder is then rebound, so its status text and amount color must be reset by the bind,
        // not only set.
        fragment.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("t2", fragment.adapter.items.get(1).token);
        assertSame(row, list.findViewHolderForAdapterPosition(1));
        assertEquals("", row.statusText.getText().toString());
        assertEquals(StatusViewHolder.blackColor, row.amountText.getCurrentTextColor());
    }

    /** A row binds its avatar with this call; the bind itself stops first at the hidden App.getPrefs. */
    @Test
    public void aMerchantWithAnEmptyNameStillGetsALetterAvatar() {
        ImageView icon = new ImageView(start.context);
        // An empty name with a null second argument must still leave a drawable on the view.
        ImageLoader.load("", null, icon, R.dimen.avatar_size, "https://app.example/media/");
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void aFailedFirstLoadShowsTheEmptyViewAndTheFooterRetries() throws Exception {
        // The first response drops the connection before answering, so the first load fails; the
        // second response answers the retry.
        TransactionsFragment fragment = transactions(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START),
                new MockResponse().setBody(page(1, "t1")));
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.swipeRefresh.getVisibility());

        // Clicking the view with this id and idling reloads the list, giving a title and t1 and
        // hiding the empty view again.
        fragment.getView().findViewById(2131296549).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
    }

    @Test
    public void signingOutFromTheProfilePageEndsTheSessionAndReturnsHome() throws Exception {
        WalletApi wallet = start.wallet();
        // A dynamic proxy that answers every CardStore call with an already completed Completable,
        // so the logout chain's card steps end at once.
        CardStore cards = (CardStore) Proxy.newProxyInstance(CardStore.class.getClassLoader(), new Class[]{CardStore.class},
                (proxy, method, args) -> Completable.complete());
        SharedPrefsPatternStore patterns = new SharedPrefsPatternStore(start.context);
        // The logout use case combines the pattern store, the wallet, the proxy card store and an
        // AuthRepository over AuthApi on the mock server.
        useCases.logoutUseCase = new CachedDataRequest(start.io, start.main, Completable::complete, new RequestRouter(
                new CompositeBuilder(patterns, wallet, cards), wallet, new AuthRepository(start.retrofit.create(AuthApi.class))));
        start.store.deleteCard("session-1").blockingAwait();
        // Registers a pattern so the test can see logout clear it, with isReady reading false
        // afterwards.
        patterns.register("0124").blockingAwait();
        // The logout POST is answered with an empty 204.
        start.server.enqueue(new MockResponse().setResponseCode(204));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        ProfileFragment profile = ProfileFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();

        // Clicking the personal-info label opens a confirmation dialog; its positive button starts
        // the logout, and idling lets the chain finish.
        profile.getView().findViewById(R.id.label_personal_info).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest logout = start.server.takeRequest();
        assertEquals("POST /api/acmepay/v2/auths/logout HTTP/1.1", logout.getRequestLine());
        // The stored token is sent as the Authorization header exactly as saved, with no scheme
        // prefix.
        assertEquals("session-1", logout.getHeader("Authorization"));
        // After logout the stored token reads as an empty string; the host then starts
        // HomeActivity and finishes.
        assertEquals("", start.store.getToken().blockingFirst());
        assertFalse(patterns.isReady().blockingFirst());
        assertEquals(HomeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void showingTheProfilePageStopsAtTheHiddenUserLoader() {
        // Answers the request made while the page is being added. Adding it must throw
        // UnsupportedOperationException with the given message start.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{}}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ProfileFragment.newInstance()).commitNow();
            fail();
        } catch (UnsupportedOperationException hidden) {
            assertTrue(hidden.getMessage().startsWith("The class name is hidden"));
        }
    }

    @Test
    public void aRefreshedPushTokenIsSavedForTheApiHeaders() throws Exception {
        // Runs the service's token-refresh callback; the next API request must carry the token
        // FirebaseInstanceId reports in X-Device-Push-Token.
        Robolectric.setupService(FirebaseTokenRetrieverService.class).onTokenRefresh();
        start.server.enqueue(new MockResponse().setBody("{\"info\":{}}"));
        new ApiClient(start.retrofit).getTransactions().blockingFirst();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), start.server.takeRequest().getHeader("X-Device-Push-Token"));
    }

    @Test
    public void chargingOpensTheAmountPageThroughItsLinkAndStopsAtTheHiddenConfigCall() {
        start.server.enqueue(new MockResponse().setBody("{\"info\":{}}"));
        // resolveActivity matches the intent against the manifest's declared activities, so the
        // charge link must map to ChooseAmountActivity.
        Intent charge = ChooseAmountActivity.chargeIntent();
        assertEquals(ChooseAmountActivity.class.getName(),
                start.context.getPackageManager().resolveActivity(charge, 0).activityInfo.name);
        try {
            // Setup with the charge intent must end in the expected UnsupportedOperationException.
            Robolectric.buildActivity(ChooseAmountActivity.class, charge).setup();
            fail();
        } catch (UnsupportedOperationException hidden) {
            assertTrue(hidden.getMessage().startsWith("The class name is hidden"));
        }
        // Built with no intent data, the activity finishes at once and sets RESULT_CANCELED.
        ChooseAmountActivity noMode = Robolectric.buildActivity(ChooseAmountActivity.class).setup().get();
        assertTrue(noMode.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noMode).getResultCode());
    }

    @Test
    public void aChargeLinkWithAnAmountTooLongForALongStopsAtTheSameHiddenConfigCall() {
        start.server.enqueue(new MockResponse().setBody("{\"info\":{}}"));
        // The a parameter has 20 digits, one more than Long.MAX_VALUE (9223372036854775807), yet
        // setup ends at the same exception as a valid charge link.
        Intent charge = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wallet.example/charge?a=99999999999999999999"))
                .setPackage("ir.braralin");
        try {
            Robolectric.buildActivity(ChooseAmountActivity.class, charge).setup();
            fail();
        } catch (UnsupportedOperationException hidden) {
            assertTrue(hidden.getMessage().startsWith("The class name is hidden"));
        }
    }

    @Test
    public void payingAnAmountChecksTheLimitsThenPicksTheContact() {
        start.server.enqueue(new MockResponse().setBody("{\"info\":{}}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AmountFragment amount = AmountFragment.newDefaultInstance();
        // Adding the fragment throws, but its view already exists, so the keypad below still
        // works.
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, amount).commitNow();
            fail();
        } catch (UnsupportedOperationException hidden) {
            // the keypad and buttons are set up before the stop
        }
        View page = amount.getView();
        // Typing 9 then 00 and pressing request starts no activity, as the following assertion
        // checks.
        page.findViewById(R.id.nineKey).performClick();
        page.findViewById(R.id.doubleZeroKey).performClick();
        page.findViewById(R.id.requestButton).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        // One more zero raises the entry to an amount that is shown as 90000, formatted and in
        // Persian digits, and is then accepted.
        page.findViewById(R.id.zeroKey).performClick();
        assertEquals(DigitConverter.toPersianDigits(PersianNumberFormat.format(90000)), amount.amountText.getText().toString());
        // The accepted amount goes to SelectContactsActivity as the long extra KeyAmount.
        page.findViewById(R.id.requestButton).performClick();
        Intent contacts = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectContactsActivity.class.getName(), contacts.getComponent().getClassName());
        // The request button opens contacts with KeyOpenType 1, and the payment button with 2;
        // both are byte extras.
        assertEquals(1, contacts.getByteExtra("KeyOpenType", (byte) 0));
        assertEquals(90000L, contacts.getLongExtra("KeyAmount", 0));
        page.findViewById(R.id.paymentButton).performClick();
        assertEquals(2, shadowOf(host).getNextStartedActivity().getByteExtra("KeyOpenType", (byte) 0));
    }

    /** Registers a "gallery" provider whose queries return one row per given path in the asked-for column. */
    private static void gallery(String... paths) {
        // Returns a cursor with the caller's projection and one value per row, so it fits
        // single-column queries; with no paths the cursor is empty.
        ContentProvider gallery = new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                for (String path : paths) {
                    cursor.addRow(new Object[]{path});
                }
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        };
        ShadowContentResolver.registerProviderInternal("gallery", gallery);
    }

    @Test
    public void aPickedAvatarIsCompressedAndShownThenTheUploadStopsAtTheHiddenClass() throws Exception {
        File photo = new File(start.context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 800 by 600 PNG in the cache directory is the file the gallery returns for the
            // pick.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        gallery(photo.getAbsolutePath());
        // Both storage permissions are granted before the avatar is clicked and the picked file is
        // read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        ProfileFragment profile = ProfileFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();

        profile.avatarImage.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        // The started intent wraps an ACTION_PICK intent in EXTRA_INTENT, the way a chooser intent
        // does.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        List<Throwable> stops = new ArrayList<>();
        // The upload's failure arrives through RxJavaPlugins' global error handler, not as a
        // thrown exception, so the test collects it in a list.
        RxJavaPlugins.setErrorHandler(stops::add);
        profile.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));

        // The 800-wide picture is shown 640 wide, and the progress bar is hidden again even though
        // the upload fails.
        assertEquals(640, ((BitmapDrawable) profile.avatarImage.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, profile.progressBar.getVisibility());
        assertTrue(stops.get(0).getCause().getMessage().startsWith("The class name is hidden"));
    }

    @Test
    public void aGalleryPickWithNoRowsShowsThePhotoErrorOnTheProfileForm() {
        // A gallery with no rows, so the picked URI yields no file path.
        gallery();
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class);
        try {
            controller.create();
            fail();
        } catch (UnsupportedOperationException hidden) {
            // onCreate stops at its hidden class after the views and their listeners are set
        }
        // Called directly on the partly created activity; with no row it shows a single toast with
        // the error_photo text.
        controller.get().onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(start.context.getString(R.string.error_photo), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void inWalletModeTheProfileFormShowsItsSendButtonAndSendingStopsAtTheHiddenClass() {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("resid://wallet")));
        try {
            controller.create();
            fail();
        } catch (UnsupportedOperationException hidden) {
            // onCreate stops at its hidden class after the views and their listeners are set
        }
        ProfileActivity profile = controller.get();
        // UserInfoGson is read from a parcel holding the JSON and then an empty string.
        // setDataPosition(0) rewinds it so the constructor reads from the start.
        Parcel user = Parcel.obtain();
        user.writeString("{\"phone_number\":\"09121111111\"}");
        user.writeString("");
        user.setDataPosition(0);
        profile.userInfo = new UserInfoGson(user);
        // With this user in wallet mode, populateFields makes templateButton visible.
        profile.populateFields();

        View send = profile.findViewById(R.id.templateButton);
        assertEquals(View.VISIBLE, send.getVisibility());
        ((TextView) profile.findViewById(R.id.fullName)).setText("\u0639\u0644\u06cc");
        ((TextView) profile.findViewById(R.id.editTextUserName)).setText("\u0631\u0636\u0627\u06cc\u06cc");
        ((TextView) profile.findViewById(R.id.editTextPhoneList)).setText("0012345679");
        try {
            // With the three fields filled, the send click must throw the expected
            // UnsupportedOperationException.
            send.performClick();
            fail();
        } catch (UnsupportedOperationException hidden) {
            assertTrue(hidden.getMessage().startsWith("The class name is hidden"));
        }
    }
}
