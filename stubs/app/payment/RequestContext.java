package app.payment;

import android.arch.persistence.db.SupportSQLiteProgram;

/**
 * Stands for Room's SupportSQLiteStatement (db 1.1.1) as SqlStatementImpl implements it: binding and
 * the two execute calls.
 */
public interface RequestContext extends SupportSQLiteProgram {

    int executeUpdateDelete();

    long executeInsert();
}
