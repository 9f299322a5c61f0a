/*
 * A Room SharedSQLiteStatement bound to the given database; subclasses still supply the SQL
 * through createQuery.
 */
package app.payment;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public abstract class BaseHandler extends SharedSQLiteStatement {

    public BaseHandler(RoomDatabase database) {
        super(database);
    }
}
