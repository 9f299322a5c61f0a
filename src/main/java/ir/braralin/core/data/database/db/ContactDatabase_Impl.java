/*
 * Opens and checks the SQLite store behind the contact DAO. createOpenHelper wraps a
 * RoomOpenHelper delegate in the platform open helper. On first creation the delegate builds the
 * CachedContact table and writes the identity hash. On open it stores the database, sets up change
 * tracking through initInvalidationTracker and then runs the registered callbacks, and
 * validateMigration compares the live table with the expected schema. contactDao lazily builds one
 * DAO per database instance, which all callers share.
 */
package ir.braralin.core.data.database.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomOpenHelper;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.payment.ContactDao;
import app.payment.ContactDao_Impl;
import common.OpenHelper;
import common.TableChangeTracker;
import common.TableSchema;

/**
 * Concrete database for the single CachedContact table. The identity hash written into
 * room_master_table is the same string passed to RoomOpenHelper, so both must change together when
 * the schema changes.
 */
public class ContactDatabase_Impl extends ContactDatabase {

    /**
     * Cached DAO; it is volatile so that a thread taking the unlocked fast path in contactDao sees
     * a fully built instance published by another thread.
     */
    private volatile ContactDao _contactDao;

    // Creates the temporary modification log table and triggers once per tracker
    static void initInvalidationTracker(ContactDatabase_Impl database, SupportSQLiteDatabase _db) {
        // Locking on the tracker makes concurrent opens run this setup one at a time; a later
        // caller finds initialized true and only logs.
        TableChangeTracker tracker;
        synchronized (tracker = database.mInvalidationTracker) {
            if (!tracker.initialized) {
                _db.beginTransaction();
                try {
                    // Keeps temporary tables in memory and turns on recursive triggers, so delete
                    // triggers also fire for rows removed by REPLACE conflict handling.
                    _db.execSQL("PRAGMA temp_store = MEMORY;");
                    _db.execSQL("PRAGMA recursive_triggers='ON';");
                    // Temporary change log, local to this connection; each write gets a rising
                    // version number and the id of the changed table.
                    _db.execSQL("CREATE TEMP TABLE room_table_modification_log(version INTEGER PRIMARY KEY AUTOINCREMENT, table_id INTEGER)");
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                // Runs outside the transaction above, after the log table has been committed.
                tracker.syncTriggers(_db);
                // Precompiled cleanup that keeps only the newest row per table: with rows (1,
                // table 0), (2, table 0), (3, table 1), version 1 is deleted and versions 2 and 3
                // stay.
                tracker.cleanupStatement = _db.compileStatement("DELETE FROM room_table_modification_log WHERE version NOT IN( SELECT MAX(version) FROM room_table_modification_log GROUP BY table_id)");
                // Set last, so it is true only when every step above finished without throwing.
                tracker.initialized = true;
                return;
            }
            Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
        }
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The two strings after the delegate are the current identity hash and
        // the legacy hash, which are checked against room_master_table when an existing database
        // opens.
        final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // The columns, types, NOT NULL flags and primary key here must match
                // validateMigration below, or an opened database fails that check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedContact` (`phoneNumber` TEXT NOT NULL, `slug` TEXT, `lastName` TEXT, `photoUri` TEXT, `firstName` TEXT, `residPhoto` TEXT, `residLastName` TEXT, `isRegistered` INTEGER NOT NULL, `residFirstName` TEXT, PRIMARY KEY(`phoneNumber`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is replaced on each create, so only one hash row ever exists. It must
                // equal the first hash passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1ef424ee631aba72f55678aa851098c1\")");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the entity table; room_master_table stays, and createAllTables
                // rewrites its hash row.
                _db.execSQL("DROP TABLE IF EXISTS `CachedContact`");
            }

            @Override
            protected final void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks are optional; when present they run in list order after the tables
                // exist.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and change tracking is set up before user callbacks run,
                // so a callback that queries sees a ready database and tracker.
                mDatabase = _db;
                initInvalidationTracker(ContactDatabase_Impl.this, _db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected final void validateMigration(SupportSQLiteDatabase _db) {
                // Expected schema: the boolean marks NOT NULL, and the last number is the
                // primary-key position, which is 1 for phoneNumber and 0 for every other column.
                final HashMap<String, TableSchema.Column> _columnsCachedContact = new HashMap<>(9);
                _columnsCachedContact.put("phoneNumber", new TableSchema.Column("phoneNumber", "TEXT", true, 1));
                _columnsCachedContact.put("slug", new TableSchema.Column("slug", "TEXT", false, 0));
                _columnsCachedContact.put("lastName", new TableSchema.Column("lastName", "TEXT", false, 0));
                _columnsCachedContact.put("photoUri", new TableSchema.Column("photoUri", "TEXT", false, 0));
                _columnsCachedContact.put("firstName", new TableSchema.Column("firstName", "TEXT", false, 0));
                _columnsCachedContact.put("residPhoto", new TableSchema.Column("residPhoto", "TEXT", false, 0));
                _columnsCachedContact.put("residLastName", new TableSchema.Column("residLastName", "TEXT", false, 0));
                _columnsCachedContact.put("isRegistered", new TableSchema.Column("isRegistered", "INTEGER", true, 0));
                _columnsCachedContact.put("residFirstName", new TableSchema.Column("residFirstName", "TEXT", false, 0));
                // The table declares no foreign keys or indices, so both expected sets are empty
                // and any found in the live table fail the comparison.
                final HashSet<TableSchema.ForeignKey> _foreignKeysCachedContact = new HashSet<>(0);
                final HashSet<TableSchema.Index> _indicesCachedContact = new HashSet<>(0);
                final TableSchema _infoCachedContact = new TableSchema("CachedContact", _columnsCachedContact, _foreignKeysCachedContact, _indicesCachedContact);
                // Reads the live table's columns, foreign keys and indices from the opened
                // database.
                final Map<String, TableSchema.Column> _existingCachedContact = TableSchema.read(_db, "CachedContact").columns;
                final Set<TableSchema.ForeignKey> _foreignKeys = TableSchema.readForeignKeys(_db, "CachedContact");
                final Set<TableSchema.Index> _indices = TableSchema.readIndices(_db, "CachedContact");
                final TableSchema _infoCachedContact1 = new TableSchema("CachedContact", _existingCachedContact, _foreignKeys, _indices);
                // Any difference, such as a column whose NOT NULL flag a migration changed, stops
                // the open and puts both schemas in the message.
                if (!_infoCachedContact.equals(_infoCachedContact1)) {
                    throw new IllegalStateException("Migration didn't properly handle CachedContact(ir.braralin.core.data.database.entity.contact.CachedContact).\n"
                            + " Expected:\n" + _infoCachedContact + "\n"
                            + " Found:\n" + _infoCachedContact1);
                }
            }
        }, "1ef424ee631aba72f55678aa851098c1", "29f6d4aeeafe3626372506b1f459d00f");
        Context context = configuration.context;
        final OpenHelper.Config.Builder _builder = new OpenHelper.Config.Builder(context);
        _builder.name = configuration.name;
        _builder.callback = openCallback;
        if (_builder.callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (_builder.context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final OpenHelper.Config _sqliteConfig = new OpenHelper.Config(_builder.context, _builder.name, _builder.callback);
        // The configured factory builds the real helper; the RoomOpenHelper given as its callback
        // runs the create, open and validation steps above.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.configuration);
    }

    @Override
    protected final TableChangeTracker createInvalidationTracker() {
        // Registers CachedContact as the one table this tracker follows.
        return new TableChangeTracker(this, "CachedContact");
    }

    @Override
    public final ContactDao contactDao() {
        // Fast path without locking once the DAO exists. The check is repeated inside the lock so
        // that two racing threads still create only one instance.
        if (_contactDao != null) {
            return _contactDao;
        } else {
            synchronized(this) {
                if (_contactDao == null) {
                    _contactDao = new ContactDao_Impl(this);
                }
                return _contactDao;
            }
        }
    }
}
