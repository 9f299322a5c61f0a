package common;

import app.payment.Dispatcher;

/**
 * Stands for Room's RoomDatabase (room-runtime 1.1.1) as the generated ContactDatabase_Impl reads it:
 * mInvalidationTracker is the tracker RoomDatabase keeps private. That database was generated
 * without the clearAllTables which Room 1.1.1 asks for, so it is refused.
 */
public abstract class BaseDatabase extends Dispatcher {
    protected final TableChangeTracker mInvalidationTracker = invalidationTracker;

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }
}
