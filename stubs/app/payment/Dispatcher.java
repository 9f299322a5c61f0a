package app.payment;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import common.TableChangeTracker;

/**
 * Stands for Room's RoomDatabase (room-runtime 1.1.1) as the generated DAO reads it: openHelper,
 * allowMainThreadQueries and invalidationTracker are the values RoomDatabase keeps private, read
 * from it once it is set up.
 */
public abstract class Dispatcher extends RoomDatabase {
    public final TableChangeTracker invalidationTracker = (TableChangeTracker) getInvalidationTracker();
    public SupportSQLiteOpenHelper openHelper;
    public boolean allowMainThreadQueries;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        this.openHelper = getOpenHelper();
        this.allowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    /**
     * Stands for RoomDatabase.Builder: requireMigration false is its fallbackToDestructiveMigration.
     */
    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> databaseClass;
        private final String name;
        public boolean requireMigration = true;

        public Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        public T build() {
            RoomDatabase.Builder<T> builder = Room.databaseBuilder(context, databaseClass, name);
            if (!requireMigration) {
                builder.fallbackToDestructiveMigration();
            }
            return builder.build();
        }
    }
}
