/*
 * Statement wrapper for SQL that returns no rows. It prepares the SQL on the database at
 * construction, forwards parameter bindings to that prepared statement, and executes it on step,
 * which always returns false. Every column accessor except getColumnCount throws an SQLite error
 * with code 21 and the message "no row", and getColumnCount reports 0. Each operation other than
 * close first checks that the cursor is still open.
 */
package unnamed;

import java.io.IOException;

public final class SqliteStatementCursor extends SqlStatementBase {
    public final SqlStatement statement;

    public SqliteStatementCursor(SqlDatabase sqlDatabase, String str) {
        super(sqlDatabase, str);
        // Prepared once here; all binds and step reuse this statement until close.
        this.statement = sqlDatabase.prepare(str);
    }

    @Override
    public final void bindText(int i, String str) {
        throwIfClosed();
        this.statement.bindString(i, str);
    }

    @Override
    public final void bindDouble(double d) {
        throwIfClosed();
        this.statement.bindDouble(d);
    }

    @Override
    public final String getText(int i) {
        throwIfClosed();
        // No row is ever available, so reads fail here instead of returning data.
        androidx.sqlite.SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final void close() throws IOException {
        // The prepared statement is closed before the flag is set; if that close throws, the
        // cursor stays marked open.
        this.statement.close();
        this.closed = true;
    }

    @Override
    public final byte[] getBlob(int i) {
        throwIfClosed();
        androidx.sqlite.SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final int getColumnCount() {
        throwIfClosed();
        // Zero columns, consistent with step never producing a row.
        return 0;
    }

    @Override
    public final String getColumnName(int i) {
        throwIfClosed();
        androidx.sqlite.SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final double getDouble(int i) {
        throwIfClosed();
        androidx.sqlite.SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int i) {
        throwIfClosed();
        androidx.sqlite.SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final boolean isNull(int i) {
        throwIfClosed();
        androidx.sqlite.SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final void bindLong(int i, long j) {
        throwIfClosed();
        this.statement.bindLong(i, j);
    }

    @Override
    public final void bindBlob(int i, byte[] bArr) {
        throwIfClosed();
        this.statement.bindBlob(i, bArr);
    }

    @Override
    public final void bindNull(int i) {
        throwIfClosed();
        this.statement.bindNull(i);
    }

    @Override
    public final void clearBindings() {
        throwIfClosed();
        this.statement.clearBindings();
    }

    // Executes the statement; it never yields a row.
    @Override
    public final boolean step() {
        throwIfClosed();
        this.statement.delegate.execute();
        return false;
    }
}
