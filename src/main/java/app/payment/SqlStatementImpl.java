/*
 * Wraps an SQLiteStatement and forwards execution to it. executeUpdateDelete returns the affected
 * row count, and executeInsert returns the new row id, or -1 on failure.
 */
package app.payment;

import android.database.sqlite.SQLiteStatement;

final class SqlStatementImpl extends SqlStatementBase implements RequestContext {
    private final SQLiteStatement statement;

    SqlStatementImpl(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }
}
