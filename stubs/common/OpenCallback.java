package common;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomOpenHelper;

/**
 * Stands for Room's RoomOpenHelper (room-runtime 1.1.1). Callback stands for its Delegate as the
 * generated ContactDatabase_Impl implements it: onCreate without the database, validateSchema for
 * validateMigration, at schema version 1.
 */
public class OpenCallback extends RoomOpenHelper {

    public OpenCallback(DatabaseConfiguration configuration, Callback callback, String identityHash, String legacyHash) {
        super(configuration, callback, identityHash, legacyHash);
    }

    public abstract static class Callback extends RoomOpenHelper.Delegate {

        public Callback() {
            super(1);
        }

        protected abstract void onCreate();

        protected abstract void validateSchema(SupportSQLiteDatabase db);

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            onCreate();
        }

        @Override
        protected void validateMigration(SupportSQLiteDatabase db) {
            validateSchema(db);
        }
    }
}
