package app.payment;

import android.arch.persistence.db.SimpleSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteProgram;

/**
 * Stands for Room's SimpleSQLiteQuery (db 1.1.1), a final class, as a SqlQuery; each member hands
 * on to it.
 */
public final class SimpleSqlQuery implements SqlQuery {
    private final SimpleSQLiteQuery query;

    public SimpleSqlQuery(String sql) {
        this.query = new SimpleSQLiteQuery(sql);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
