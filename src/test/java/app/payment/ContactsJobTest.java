/*
 * Robolectric tests of the contact and transaction features, wired against a fake address book,
 * the mock web server from TestStart and the contact cache. wire() registers Book as the contacts
 * provider, stores an AppConfig, and builds one DebtRepository from the cache, the device book and
 * the remote contacts API. Each test then drives a use case or a screen over that repository and
 * queues server bodies in the order the code requests them. It checks the recorded requests, what
 * was emitted and what the cache now holds. Work runs on RxJava's single thread, so the tests wait
 * for it by queueing an empty task there and blocking.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ir.braralin.core.data.database.db.ContactDatabase;
import ir.braralin.ui.contacts.SelectContactsActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The contact list (device book + cache + POST contacts) and the invite of an unregistered number. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {
    /**
     * TestStart supplies the context, config store, Retrofit instance, mock server and main
     * scheduler used below.
     */
    @Rule
    public final TestStart start = new TestStart();

    /**
     * Every use case built here runs on Schedulers.single(), one shared thread that runs tasks in
     * order. Subscribing an empty Completable on it and blocking therefore waits until all work
     * queued before it has run.
     */
    private final ExecutorProvider worker = Schedulers::single;
    private ContactRepository cache;
    private DebtRepository repository;

    /** The device's address book: Ali (no account) and Sara (registered on the server). */
    public static final class Book extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Only Phone.CONTENT_URI gets the phone cursor; any other URI, name lookups included, gets
         * the names cursor. Rows in the two cursors join on the lookup keys k1 and k2.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.equals(Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.TYPE, Phone.LABEL, Phone.NUMBER, Phone.LOOKUP_KEY, Phone.PHOTO_THUMBNAIL_URI});
                // Type 2 is Phone.TYPE_MOBILE. The numbers are stored with spaces, and the second
                // one has a +98 prefix, so the repository has to normalize them; the POST body
                // must contain 09121111111 and 09122222222.
                phones.addRow(new Object[]{2, null, "0912 111 1111", "k1", null});
                phones.addRow(new Object[]{2, null, "+98 912 222 2222", "k2", null});
                return phones;
            }
            MatrixCursor names = new MatrixCursor(new String[]{ContactsContract.Data.DISPLAY_NAME, StructuredName.LOOKUP_KEY, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME, StructuredName.MIDDLE_NAME});
            names.addRow(new Object[]{"Ali Rezaei", "k1", "Ali", "Rezaei", null});
            names.addRow(new Object[]{"Sara Ahmadi", "k2", "Sara", "Ahmadi", null});
            return names;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void wire() {
        // Registers Book under the contacts authority so ContentResolver queries for contacts
        // reach it.
        Robolectric.buildContentProvider(Book.class).create(ContactsContract.AUTHORITY);
        TransactionStore configStore = start.configStore;
        // blockingAwait makes sure the first_name sort order is stored before any repository below
        // can read it.
        configStore.saveTransactions(new Gson().fromJson("{\"name_sort_order\":\"first_name\"}", AppConfig.class)).blockingAwait();
        cache = new ContactRepository(start.context, configStore);
        CardService device = new ContactsDataSource(start.context, configStore);
        CardService remote = new RemoteContactRepository(start.retrofit.create(ContactsApi.class));
        // The cache fills two of the five supplier slots. The single repository built here backs
        // every use case in the tests below.
        repository = (DebtRepository) RepositoryFactory.create(() -> configStore, () -> cache, () -> remote, () -> cache, () -> device).get();
    }

    @Test
    public void contactListMergesTheBookWithTheServerAndCachesIt() throws Exception {
        // The server knows only Sara's number, under the short names S. and A.; Ali has no server
        // entry.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"contacts\":[{\"slug\":\"sara\",\"ids\":[\"09122222222\"],\"is_registered\":true,\"first_name\":\"S.\",\"last_name\":\"A.\",\"logo\":\"s.png\"}]}}"));
        ResultProvider useCase = new ResultProvider(worker, start.main, Completable::complete, repository);

        // awaitCount(1) waits for the first emission, but the checks read the last list emitted,
        // so an earlier partial list does not fail the test.
        List<List<Contact2>> lists = ((io.reactivex.Flowable<List<Contact2>>) useCase.compose()).test()
                .awaitCount(1).assertNoErrors().values();

        RecordedRequest request = start.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/acmepay/v2/contacts", request.getPath());
        String body = request.getBody().readUtf8();
        // Both book numbers reach the POST in the 11-digit form beginning 09, with the spaces and
        // the +98 prefix gone.
        assertTrue(body, body.contains("\"number\":\"09121111111\"") && body.contains("\"number\":\"09122222222\""));
        List<Contact2> contacts = lists.get(lists.size() - 1);
        assertEquals(2, contacts.size());
        // Ali, with no server match, stays a plain Contact2 and comes after the registered Sara.
        assertEquals("Ali", contacts.get(1).firstName);
        assertFalse(contacts.get(1) instanceof ContactDetails);
        ContactDetails sara = (ContactDetails) contacts.get(0);
        assertEquals("sara", sara.slug);
        assertTrue(sara.isRegistered);
        // The book's given name wins over the server's first_name S.
        assertEquals("Sara", sara.firstName);
        assertEquals("09122222222", sara.getNumber());
        // The merged record is also written to the cache, keyed by the normalized number.
        assertEquals("sara", ((ContactDetails) cache.findByNumber("09122222222").subscribeOn(Schedulers.single()).blockingFirst()).slug);
    }

    @Test
    public void theContactScreenStillLoadsContactsAfterItStopsAndStartsAgain() throws Exception {
        // Installs the use case into the core so the activity's fragment finds a provider instead
        // of null.
        start.installCore().getContactsUseCase = new ResultProvider(worker, start.main, Completable::complete, repository);
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"contacts\":[]}}"));
        Intent intent = new Intent(start.context, SelectContactsActivity.class)
                .putExtra("KeyOpenType", (byte) 1).putExtra("KeyAmount", 50000L);
        // The same open type and amount extras as in ContactsScreenTest.
        ActivityController<SelectContactsActivity> controller =
                Robolectric.buildActivity(SelectContactsActivity.class, intent).setup();
        ContactTransferFragment screen = (ContactTransferFragment) controller.get().getSupportFragmentManager().findFragmentById(ir.braralin.R.id.content);
        screen.searchInput.setText("zzz"); // a search matching nobody: no list rows are laid out (a row stops at App.getPrefs)

        // A full pause, stop, start, resume cycle; the refresh below must still reach the server
        // afterwards.
        controller.pause().stop().start().resume();
        // setRefreshing(true) only shows the spinner and does not call the listener. The test
        // therefore reads SwipeRefreshLayout's private mListener and calls onRefresh itself, as a
        // swipe would.
        screen.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(screen.refreshLayout, "mListener")).onRefresh();

        RecordedRequest load = start.server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue("the refresh sent no contacts request", load != null && load.getPath().equals("/api/acmepay/v2/contacts"));
        // Up to 50 rounds of waiting on the single thread, stopping once screen.contacts is
        // filled. Idling the main looper then delivers anything posted to the main thread.
        for (int i = 0; i < 50 && screen.contacts == null; i++) Completable.complete().subscribeOn(Schedulers.single()).blockingAwait();
        shadowOf(Looper.getMainLooper()).idle();
        // Both book entries appear even though the server returned no contacts.
        assertEquals(2, screen.contacts.size());
        // The spinner must be off once the load completes.
        assertFalse(screen.refreshLayout.isRefreshing());
    }

    @Test
    public void anUnregisteredNumberIsInvitedAndItsSlugCached() throws Exception {
        // Bodies are served in queue order: the contacts listing first, then the invite reply
        // carrying the new slug.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"contacts\":[]}}"));
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"slug\":\"new-friend\"}}"));
        TokenTransformer invite = new TokenTransformer(worker, start.main, Completable::complete, repository);

        // execute returns the raw Observable and the use case's transformer is applied here; the
        // raw casts let the generic types line up.
        String slug = ((Observable<String>) invite.execute("09123334444")).compose((io.reactivex.ObservableTransformer) invite.transformer)
                .test().awaitCount(1).assertNoErrors().values().get(0).toString();

        assertEquals("new-friend", slug);
        assertEquals("/api/acmepay/v2/contacts", start.server.takeRequest(5, TimeUnit.SECONDS).getPath());
        RecordedRequest inviteRequest = start.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/acmepay/v2/contacts/invite", inviteRequest.getPath());
        // The invite body carries only the number, exactly as it was given.
        assertEquals("{\"phone_number\":\"09123334444\"}", inviteRequest.getBody().readUtf8());
        // After the invite, the cache maps the number to a ContactDetails holding the returned
        // slug.
        Contact2 cached = cache.findByNumber("09123334444").subscribeOn(Schedulers.single()).blockingFirst();
        assertEquals("new-friend", ((ContactDetails) cached).slug);
    }

    @Test
    public void transactionRowsTakeTheNamesOfCachedContactsAndOthersKeepTheServersName() throws Exception {
        // Seeds the cache with Sara as a registered contact, so transaction rows that name the
        // slug sara can use her book name.
        cache.saveCard(ContactDetails.create(new Contact2(null, "09122222222", "Sara", "Ahmadi"), "sara", null, true, "A.", "S."))
                .subscribeOn(Schedulers.single()).blockingAwait();
        start.installCore().getTransactionsUseCase = new NotificationTransformer(worker, start.main, Completable::complete,
                (PinVerifier) PresenterFactory.create(() -> repository, () -> new TransactionListConverter(start.retrofit.create(TransactionsApi.class)),
                        () -> start.configStore).get());
        // Two payments. t1 names sara as both payer and merchant, with a blank display name; t2
        // comes from a merchant the cache does not know.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"count\":2,\"timestamp\":1.5,\"pending_payments\":[],\"debts_and_demands\":[],\"payments\":["
                + "{\"token\":\"t1\",\"amount\":5000,\"transaction_type\":\"income\",\"payer\":{\"slug\":\"sara\"},\"merchant\":{\"slug\":\"sara\",\"display_name\":\" \"}},"
                + "{\"token\":\"t2\",\"amount\":5000,\"transaction_type\":\"outcome\",\"merchant\":{\"slug\":\"shop\",\"display_name\":\"Shop\"}}]}}"));
        // Queued second, to match the order checked below: transactions first, then contacts.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"contacts\":[]}}"));

        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).create().start().resume().get();
        TransactionsFragment fragment = new TransactionsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits for the fragment's work queued on the single thread.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait();

        assertEquals("/api/acmepay/v2/transactions?size=50&offset=0&separate_pending_transactions=true", start.server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/api/acmepay/v2/contacts", start.server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Index 1 holds t1 and index 2 holds t2, so the first adapter row is not a payment.
        Transaction2 sara = fragment.adapter.items.get(1);
        // Both sides of t1 take the cached contact's full name over the server's blank one.
        assertEquals("Sara Ahmadi", sara.merchant.name);
        assertEquals("Sara Ahmadi", sara.payer.name);
        // shop is not in the cache, so the server's display_name stays.
        assertEquals("Shop", fragment.adapter.items.get(2).merchant.name);
    }

    @Test
    public void theContactDatabaseRunsItsRegisteredCallbacksWhenItIsCreatedAndOpened() {
        SupportSQLiteDatabase[] seen = new SupportSQLiteDatabase[2];
        ContactDatabase database = Room.databaseBuilder(start.context, ContactDatabase.class, "callbacks.db")
                .addCallback(new RoomDatabase.Callback() {
                    @Override public void onCreate(SupportSQLiteDatabase db) { seen[0] = db; }
                    @Override public void onOpen(SupportSQLiteDatabase db) { seen[1] = db; }
                }).build();

        // Room opens lazily; asking for the writable database creates and opens the file, and both
        // callbacks must receive this same connection.
        SupportSQLiteDatabase opened = database.getOpenHelper().getWritableDatabase();

        assertSame("onCreate", opened, seen[0]);
        assertSame("onOpen", opened, seen[1]);
        database.close();
    }
}
