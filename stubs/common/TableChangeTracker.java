package common;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands for Room's InvalidationTracker (room-runtime 1.1.1) as the generated database and DAO use
 * it: initialized and cleanupStatement hold what ContactDatabase_Impl's own set-up of the tracker
 * writes, and syncTriggers hands on to the tracker's package-private method of that name.
 */
public class TableChangeTracker extends InvalidationTracker {
    public boolean initialized;
    public SupportSQLiteStatement cleanupStatement;

    public TableChangeTracker(RoomDatabase database, String... tableNames) {
        super(database, tableNames);
    }

    public void syncTriggers(SupportSQLiteDatabase database) {
        try {
            Method syncTriggers = InvalidationTracker.class.getDeclaredMethod("syncTriggers", SupportSQLiteDatabase.class);
            syncTriggers.setAccessible(true);
            syncTriggers.invoke(this, database);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
