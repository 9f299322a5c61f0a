/*
 * Implements ContactDao over the CachedContact table, using a Dispatcher that supplies the open
 * helper, the invalidation tracker and the main-thread policy. The constructor prepares four
 * statement handlers: insert-or-replace, delete by phoneNumber, update by phoneNumber, and
 * delete-all. Each write method follows the same order: refuse the main thread unless allowed,
 * sync invalidation triggers, begin a transaction, bind and execute, mark success, then end the
 * transaction. Each read binds a pooled RoomSQLiteQuery at once and places the cursor work in a
 * Callable wrapped by Maybe.fromCallable. Rows are therefore read and mapped into ContactInfo
 * objects only when the Maybe is subscribed.
 */
package app.payment;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Maybe;

public final class ContactDao_Impl implements ContactDao {
    /**
     * Read by the query Callables only when they run, so the Dispatcher's settings at subscription
     * time apply, not those at the moment the Maybe was created.
     */
    final Dispatcher database;
    /**
     * Binds all nine ContactInfo columns into an INSERT OR REPLACE statement; both insert and
     * insertAll write through it.
     */
    private final ResponseHandler insertAdapter;
    /**
     * Binds only phoneNumber, for a DELETE of every row holding that phoneNumber.
     */
    private final UpdateHandler deleteAdapter;
    /**
     * Binds nine SET values plus phoneNumber again for the WHERE clause; updateAll drives it
     * through handleMultiple.
     */
    private final UpdateHandler updateAdapter;
    /**
     * Holds the argument-free DELETE FROM CachedContact statement that deleteAll runs.
     */
    private final BaseHandler clearAdapter;

    /**
     * Writes every given contact in one transaction. If any bind or execute throws,
     * setTransactionSuccessful is never reached and endTransaction discards all rows written so
     * far.
     */
    @Override
    public final void insert(ContactInfo... contacts) {
        Dispatcher db = this.database;
        // The guard runs before any database work, so a main-thread call fails fast with no
        // transaction open; allowMainThreadQueries on the Dispatcher turns it off.
        if (!db.allowMainThreadQueries && ArchTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        SupportSQLiteDatabase writableDb = db.openHelper.getWritableDatabase();
        // Brings the tracker's triggers up to date on this database before writing, so the changes
        // made inside the transaction are recorded for it.
        db.invalidationTracker.syncTriggers(writableDb);
        writableDb.beginTransaction();

        try {
            ResponseHandler handler = this.insertAdapter;
            // One compiled statement is acquired and reused for every row. Each handle call
            // rebinds all nine slots, so no value from the previous row carries over.
            SupportSQLiteStatement stmt = handler.acquire();

            try {
                // Every entity of the arguments is written, in order.
                int index = 0;
                while (index < contacts.length) {
                    // A null element throws in the handler here. That happens inside the
                    // transaction, so nothing is committed.
                    handler.handle(stmt, contacts[index]);
                    // Under INSERT OR REPLACE, a row that conflicts on a unique key is deleted and
                    // replaced rather than raising an error.
                    stmt.executeInsert();
                    index++;
                }
            } finally {
                BaseHandler base = handler;
                // Runs on success and on failure and happens before the commit, so the statement
                // always goes back to the handler.
                base.release(stmt);
            }

            // Reached only when every row was written; without it, endTransaction rolls the
            // transaction back.
            this.database.openHelper.getWritableDatabase().setTransactionSuccessful();
        } finally {
            // Pairs with beginTransaction above even when an exception escapes, so the database is
            // never left inside an open transaction.
            this.database.endTransaction();
        }

    }

    /**
     * Uses the same transaction and statement reuse as insert, but over a List. An empty list
     * opens and commits a transaction that writes nothing.
     */
    @Override
    public final void insertAll(List<ContactInfo> contacts) {
        Dispatcher db = this.database;
        if (!db.allowMainThreadQueries && ArchTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        SupportSQLiteDatabase writableDb = db.openHelper.getWritableDatabase();
        db.invalidationTracker.syncTriggers(writableDb);
        writableDb.beginTransaction();

        try {
            ResponseHandler handler = this.insertAdapter;
            SupportSQLiteStatement stmt = handler.acquire();

            try {
                // Elements are written in list order. When two elements conflict on a unique key,
                // the later one replaces the earlier because of OR REPLACE.
                Iterator iterator = contacts.iterator();

                while (iterator.hasNext()) {
                    handler.handle(stmt, iterator.next());
                    stmt.executeInsert();
                }
            } finally {
                BaseHandler base = handler;
                base.release(stmt);
            }

            this.database.openHelper.getWritableDatabase().setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Hands the whole list to the update handler inside one transaction. Rows are matched by
     * phoneNumber through the handler's WHERE clause, so a contact with no stored row of that
     * phoneNumber changes nothing.
     */
    @Override
    public final void updateAll(List<ContactInfo> dataList) {
        Dispatcher db = this.database;
        if (!db.allowMainThreadQueries && ArchTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        SupportSQLiteDatabase writableDb = db.openHelper.getWritableDatabase();
        db.invalidationTracker.syncTriggers(writableDb);
        writableDb.beginTransaction();

        try {
            // If the handler throws, for example on a constraint violation under UPDATE OR ABORT,
            // the success mark is skipped and no update from the list is kept.
            this.updateAdapter.handleMultiple(dataList);
            this.database.openHelper.getWritableDatabase().setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Empties CachedContact in a transaction of its own.
     */
    @Override
    public final void deleteAll() {
        // The statement is released only after endTransaction, in the finally below.
        SupportSQLiteStatement stmt = this.clearAdapter.acquire();
        Dispatcher db = this.database;
        if (!db.allowMainThreadQueries && ArchTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        SupportSQLiteDatabase writableDb = db.openHelper.getWritableDatabase();
        db.invalidationTracker.syncTriggers(writableDb);
        writableDb.beginTransaction();

        try {
            // executeUpdateDelete returns the number of removed rows; that count is discarded
            // here.
            stmt.executeUpdateDelete();
            this.database.openHelper.getWritableDatabase().setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            BaseHandler handler = this.clearAdapter;
            handler.release(stmt);
        }

    }

    /**
     * Returns a lazy Maybe over all rows: the argument is bound now, but the query runs only on
     * subscription. The argument is bound as a string value for the ORDER BY placeholder, not
     * spliced into the SQL text.
     */
    @Override
    public final Maybe<List<ContactInfo>> getAllOrderedBy(String s) {
        // Index 1 is the first placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CachedContact ORDER BY ?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, s);

        // The anonymous Callable captures _statement and the outer database field.
        // Maybe.fromCallable calls it on the subscribing thread, so the main-thread guard checks
        // the subscriber's scheduler.
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                return queryAll();
            }

            private List<ContactInfo> queryAll() throws Exception {
                Dispatcher db = database;
                if (!db.allowMainThreadQueries && ArchTaskExecutor.getInstance().isMainThread()) {
                    throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
                }
                // Runs the pooled statement with its bound argument and returns a Cursor that must
                // be closed, which the finally below guarantees even when mapping throws.
                Cursor cursor = db.openHelper.getWritableDatabase().query(_statement);

                List<ContactInfo> _result;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent from the result, so a schema mismatch reaches the subscriber as an
                    // error on the Maybe.
                    int _cursorIndexOfPhoneNumber = cursor.getColumnIndexOrThrow("phoneNumber");
                    int _cursorIndexOfSlug = cursor.getColumnIndexOrThrow("slug");
                    int _cursorIndexOfLastName = cursor.getColumnIndexOrThrow("lastName");
                    int _cursorIndexOfPhotoUri = cursor.getColumnIndexOrThrow("photoUri");
                    int _cursorIndexOfFirstName = cursor.getColumnIndexOrThrow("firstName");
                    int _cursorIndexOfResidPhoto = cursor.getColumnIndexOrThrow("residPhoto");
                    int _cursorIndexOfResidLastName = cursor.getColumnIndexOrThrow("residLastName");
                    int _cursorIndexOfIsRegistered = cursor.getColumnIndexOrThrow("isRegistered");
                    int _cursorIndexOfResidFirstName = cursor.getColumnIndexOrThrow("residFirstName");


                    // Presized from getCount. An empty table yields an empty list, which the Maybe
                    // emits as a success value, not as an empty completion.
                    _result = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        String _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                        String _tmpSlug = cursor.getString(_cursorIndexOfSlug);
                        String _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                        String _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
                        String _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                        String _tmpResidPhoto = cursor.getString(_cursorIndexOfResidPhoto);
                        String _tmpResidLastName = cursor.getString(_cursorIndexOfResidLastName);
                        // isRegistered is stored as an integer, and any non-zero value reads as
                        // true: 1 gives true, 0 gives false.
                        boolean _tmpIsRegistered = cursor.getInt(_cursorIndexOfIsRegistered) != 0;
                        String _tmpResidFirstName = cursor.getString(_cursorIndexOfResidFirstName);
                        // The arguments follow ContactInfo's parameter order (slug first,
                        // phoneNumber sixth), not the order in which the columns were read above.
                        ContactInfo _item = new ContactInfo(_tmpSlug, _tmpLastName, _tmpPhotoUri, _tmpFirstName, _tmpResidPhoto, _tmpPhoneNumber, _tmpResidLastName, _tmpIsRegistered, _tmpResidFirstName);
                        _result.add(_item);
                    }
                } finally {
                    cursor.close();
                }

                return _result;
            }

            @Override
            protected final void finalize() {
                // Returns the pooled query to RoomSQLiteQuery's pool once the Callable is
                // garbage-collected.
                _statement.release();
            }
        };
        // fromCallable emits the returned list as a success value, and any exception thrown by the
        // Callable becomes the Maybe's error.
        Maybe result = Maybe.fromCallable(callable);
        return result;
    }

    /**
     * Looks up one contact by slug, lazily. A missing row makes the Callable return null, which
     * Maybe.fromCallable turns into an empty completion.
     */
    @Override
    public final Maybe<ContactInfo> findBySlug(String slug) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CachedContact WHERE slug = ?", 1);
        int _argIndex = 1;
        // A null slug binds SQL NULL. Because slug = NULL is never true in SQL, that lookup
        // completes empty.
        if (slug == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slug);
        }

        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                return queryBySlug();
            }

            private ContactInfo queryBySlug() throws Exception {
                Dispatcher db = database;
                if (!db.allowMainThreadQueries && ArchTaskExecutor.getInstance().isMainThread()) {
                    throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
                }
                Cursor cursor = db.openHelper.getWritableDatabase().query(_statement);

                ContactInfo _result;
                try {
                    int _cursorIndexOfPhoneNumber = cursor.getColumnIndexOrThrow("phoneNumber");
                    int _cursorIndexOfSlug = cursor.getColumnIndexOrThrow("slug");
                    int _cursorIndexOfLastName = cursor.getColumnIndexOrThrow("lastName");
                    int _cursorIndexOfPhotoUri = cursor.getColumnIndexOrThrow("photoUri");
                    int _cursorIndexOfFirstName = cursor.getColumnIndexOrThrow("firstName");
                    int _cursorIndexOfResidPhoto = cursor.getColumnIndexOrThrow("residPhoto");
                    int _cursorIndexOfResidLastName = cursor.getColumnIndexOrThrow("residLastName");
                    int _cursorIndexOfIsRegistered = cursor.getColumnIndexOrThrow("isRegistered");
                    int _cursorIndexOfResidFirstName = cursor.getColumnIndexOrThrow("residFirstName");

                    // Only the first matching row is mapped; any further rows with the same slug
                    // are ignored.
                    if (cursor.moveToFirst()) {
                        String _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                        String _tmpSlug = cursor.getString(_cursorIndexOfSlug);
                        String _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                        String _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
                        String _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                        String _tmpResidPhoto = cursor.getString(_cursorIndexOfResidPhoto);
                        String _tmpResidLastName = cursor.getString(_cursorIndexOfResidLastName);
                        boolean _tmpIsRegistered = cursor.getInt(_cursorIndexOfIsRegistered) != 0;
                        String _tmpResidFirstName = cursor.getString(_cursorIndexOfResidFirstName);
                        _result = new ContactInfo(_tmpSlug, _tmpLastName, _tmpPhotoUri, _tmpFirstName, _tmpResidPhoto, _tmpPhoneNumber, _tmpResidLastName, _tmpIsRegistered, _tmpResidFirstName);
                    } else {
                        // Returning null signals an empty Maybe; ContactRepository replaces that
                        // emptiness with ContactInfo.EMPTY.
                        _result = null;
                    }
                } finally {
                    cursor.close();
                }

                return _result;
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        };
        Maybe result = Maybe.fromCallable(callable);
        return result;
    }

    /**
     * Works like findBySlug but is keyed on phoneNumber, the column the update and delete
     * statements also use to identify a row.
     */
    @Override
    public final Maybe<ContactInfo> findByPhoneNumber(String phoneNumber) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CachedContact WHERE phoneNumber = ?", 1);
        int _argIndex = 1;
        // Null binds SQL NULL, which equality never matches, so this lookup completes empty.
        if (phoneNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, phoneNumber);
        }


        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                return queryByPhoneNumber();
            }

            private ContactInfo queryByPhoneNumber() throws Exception {
                Dispatcher db = database;
                if (!db.allowMainThreadQueries && ArchTaskExecutor.getInstance().isMainThread()) {
                    throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
                }
                Cursor cursor = db.openHelper.getWritableDatabase().query(_statement);

                ContactInfo _result;
                try {
                    int _cursorIndexOfPhoneNumber = cursor.getColumnIndexOrThrow("phoneNumber");
                    int _cursorIndexOfSlug = cursor.getColumnIndexOrThrow("slug");
                    int _cursorIndexOfLastName = cursor.getColumnIndexOrThrow("lastName");
                    int _cursorIndexOfPhotoUri = cursor.getColumnIndexOrThrow("photoUri");
                    int _cursorIndexOfFirstName = cursor.getColumnIndexOrThrow("firstName");
                    int _cursorIndexOfResidPhoto = cursor.getColumnIndexOrThrow("residPhoto");
                    int _cursorIndexOfResidLastName = cursor.getColumnIndexOrThrow("residLastName");
                    int _cursorIndexOfIsRegistered = cursor.getColumnIndexOrThrow("isRegistered");
                    int _cursorIndexOfResidFirstName = cursor.getColumnIndexOrThrow("residFirstName");

                    // If several rows share the phoneNumber, the first one the cursor returns is
                    // mapped and the rest are ignored.
                    if (cursor.moveToFirst()) {
                        String _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                        String _tmpSlug = cursor.getString(_cursorIndexOfSlug);
                        String _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                        String _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
                        String _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                        String _tmpResidPhoto = cursor.getString(_cursorIndexOfResidPhoto);
                        String _tmpResidLastName = cursor.getString(_cursorIndexOfResidLastName);
                        boolean _tmpIsRegistered = cursor.getInt(_cursorIndexOfIsRegistered) != 0;
                        String _tmpResidFirstName = cursor.getString(_cursorIndexOfResidFirstName);
                        _result = new ContactInfo(_tmpSlug, _tmpLastName, _tmpPhotoUri, _tmpFirstName, _tmpResidPhoto, _tmpPhoneNumber, _tmpResidLastName, _tmpIsRegistered, _tmpResidFirstName);
                    } else {
                        _result = null;
                    }
                } finally {
                    cursor.close();
                }

                return _result;
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        };
        Maybe result = Maybe.fromCallable(callable);
        return result;
    }

    /**
     * Runs a query built by the caller, such as the ORDER BY text from
     * ContactRepository.searchCards, and maps every row leniently. The query object is used as
     * given and is not released here.
     */
    @Override
    public final Maybe<List<ContactInfo>> rawQuery(SupportSQLiteQuery query) {

        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                return queryRaw();
            }

            private List<ContactInfo> queryRaw() throws Exception {
                Dispatcher db = database;
                SupportSQLiteQuery sqlQuery = query;
                if (!db.allowMainThreadQueries && ArchTaskExecutor.getInstance().isMainThread()) {
                    throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
                }
                Cursor cursor = db.openHelper.getWritableDatabase().query(sqlQuery);

                List<ContactInfo> list;
                try {
                    // The list is presized from getCount and filled in cursor order, so the
                    // query's own ORDER BY decides the order of the result.
                    list = new ArrayList<>(cursor.getCount());

                    // Column positions are looked up again on every row with getColumnIndex, which
                    // returns -1 for an absent column instead of throwing.
                    while (cursor.moveToNext()) {
                        // Columns missing from the projection are read as null / false.
                        int phoneNumberIndex = cursor.getColumnIndex("phoneNumber");
                        int slugIndex = cursor.getColumnIndex("slug");
                        int lastNameIndex = cursor.getColumnIndex("lastName");
                        int photoUriIndex = cursor.getColumnIndex("photoUri");
                        int firstNameIndex = cursor.getColumnIndex("firstName");
                        int residPhotoIndex = cursor.getColumnIndex("residPhoto");
                        int residLastNameIndex = cursor.getColumnIndex("residLastName");
                        int isRegisteredIndex = cursor.getColumnIndex("isRegistered");
                        int residFirstNameIndex = cursor.getColumnIndex("residFirstName");
                        String phoneNumber = phoneNumberIndex == -1 ? null : cursor.getString(phoneNumberIndex);
                        String slug = slugIndex == -1 ? null : cursor.getString(slugIndex);
                        String lastName = lastNameIndex == -1 ? null : cursor.getString(lastNameIndex);
                        String photoUri = photoUriIndex == -1 ? null : cursor.getString(photoUriIndex);
                        String firstName = firstNameIndex == -1 ? null : cursor.getString(firstNameIndex);
                        String residPhoto = residPhotoIndex == -1 ? null : cursor.getString(residPhotoIndex);
                        String residLastName = residLastNameIndex == -1 ? null : cursor.getString(residLastNameIndex);
                        // A missing isRegistered column short-circuits to false before getInt is
                        // called.
                        boolean isRegistered = isRegisteredIndex != -1 && cursor.getInt(isRegisteredIndex) != 0;
                        String residFirstName = residFirstNameIndex == -1 ? null : cursor.getString(residFirstNameIndex);
                        ContactInfo contact = new ContactInfo(
                                slug, lastName, photoUri, firstName, residPhoto, phoneNumber, residLastName, isRegistered, residFirstName
                        );
                        list.add(contact);
                    }
                } finally {
                    cursor.close();
                }

                return list;
            }
        };
        return Maybe.fromCallable(callable);
    }

    /**
     * Builds all four handlers against the same Dispatcher. Each handler's createQuery supplies
     * the SQL text, and its bind or handle method fills the placeholders in the 1-based order of
     * that text.
     */
    public ContactDao_Impl(final Dispatcher database) {
        this.database = database;

        ResponseHandler insertListOrArg = new ResponseHandler(database) {
            @Override
            public final void handle(SupportSQLiteStatement stmt, Object value) {
                ContactInfo contact = (ContactInfo) value;
                // Slots 1 to 9 follow the column list in createQuery. Every nullable string takes
                // the bindNull branch, because Android's SQLite bindString does not accept null.
                if (contact.phoneNumber == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, contact.phoneNumber);
                }

                if (contact.slug == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, contact.slug);
                }

                if (contact.lastName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, contact.lastName);
                }

                if (contact.photoUri == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, contact.photoUri);
                }

                if (contact.firstName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, contact.firstName);
                }

                if (contact.residPhoto == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, contact.residPhoto);
                }

                if (contact.residLastName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, contact.residLastName);
                }

                // Booleans are stored as 1 or 0, the encoding the readers test with != 0.
                stmt.bindLong(8, contact.isRegistered ? 1 : 0);
                if (contact.residFirstName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, contact.residFirstName);
                }

            }

            @Override
            public final String createQuery() {
                // The column order here fixes the slot numbers used in handle; changing one
                // without the other shifts every value into the wrong column.
                return "INSERT OR REPLACE INTO `CachedContact`(`phoneNumber`,`slug`,`lastName`,`photoUri`,`firstName`,`residPhoto`,`residLastName`,`isRegistered`,`residFirstName`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertAdapter = insertListOrArg;

        UpdateHandler deleteListOrArg = new UpdateHandler(database) {
            @Override
            public final void bind(SupportSQLiteStatement stmt, Object value) {
                // Only the key column is bound; the statement deletes every row whose phoneNumber
                // equals it.
                ContactInfo contact = (ContactInfo) value;
                if (contact.phoneNumber == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, contact.phoneNumber);
                }

            }

            @Override
            public final String createQuery() {
                return "DELETE FROM `CachedContact` WHERE `phoneNumber` = ?";
            }
        };
        this.deleteAdapter = deleteListOrArg;

        UpdateHandler updateListOrArg = new UpdateHandler(database) {
            @Override
            public final void bind(SupportSQLiteStatement stmt, Object value) {
                ContactInfo contact = (ContactInfo) value;
                if (contact.phoneNumber == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, contact.phoneNumber);
                }

                if (contact.slug == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, contact.slug);
                }

                if (contact.lastName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, contact.lastName);
                }

                if (contact.photoUri == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, contact.photoUri);
                }

                if (contact.firstName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, contact.firstName);
                }

                if (contact.residPhoto == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, contact.residPhoto);
                }

                if (contact.residLastName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, contact.residLastName);
                }

                stmt.bindLong(8, contact.isRegistered ? 1 : 0);
                if (contact.residFirstName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, contact.residFirstName);
                }

                // Slot 10 is the WHERE key and repeats slot 1, so a row is found by the contact's
                // current phoneNumber and that column is rewritten with the same value. A contact
                // whose phoneNumber differs from the stored one therefore matches no row.
                if (contact.phoneNumber == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, contact.phoneNumber);
                }

            }

            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and throw, after which
                // updateAll's transaction is rolled back.
                return "UPDATE OR ABORT `CachedContact` SET `phoneNumber` = ?,`slug` = ?,`lastName` = ?,`photoUri` = ?,`firstName` = ?,`residPhoto` = ?,`residLastName` = ?,`isRegistered` = ?,`residFirstName` = ? WHERE `phoneNumber` = ?";
            }
        };
        this.updateAdapter = updateListOrArg;
        // This handler has no bind method because DELETE FROM CachedContact takes no arguments.
        this.clearAdapter = new BaseHandler(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM CachedContact";
            }
        };

    }
}
