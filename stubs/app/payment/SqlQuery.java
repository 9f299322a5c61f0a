package app.payment;

import android.arch.persistence.db.SupportSQLiteQuery;

/**
 * Stands for Room's SupportSQLiteQuery (db 1.1.1) under the name the contact DAO uses.
 */
public interface SqlQuery extends SupportSQLiteQuery {
}
