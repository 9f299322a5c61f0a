/*
 * Room adapter for updating or deleting T; subclasses supply the query and the binding.
 */
package app.payment;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public abstract class UpdateHandler<T> extends EntityDeletionOrUpdateAdapter<T> {

    public UpdateHandler(RoomDatabase database) {
        super(database);
    }
}
