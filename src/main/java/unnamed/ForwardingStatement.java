/*
 * A statement wrapper that forwards every bind, read and step call unchanged to one wrapped
 * statement. Only close differs. It resets the wrapped statement and clears its bindings without
 * closing it, so the same underlying statement can be run again through another wrapper.
 */
package unnamed;

public final class ForwardingStatement implements SqlStatement {
    /**
     * Owned by whoever created it; this wrapper never closes it.
     */
    public final SqlStatement delegate;

    @Override // unnamed.SqlStatement
    public final void bindText(int i, String str) {
        this.delegate.bindText(i, str);
    }

    @Override // unnamed.SqlStatement
    public final void bindDouble(double d) {
        // Unlike the other binds, this one takes no index, and the value is forwarded exactly as
        // received.
        this.delegate.bindDouble(d);
    }

    @Override // unnamed.SqlStatement
    public final boolean getBoolean() {
        // Forwards a read that takes no column index.
        return this.delegate.getBoolean();
    }

    @Override // unnamed.SqlStatement
    public final String getText(int i) {
        return this.delegate.getText(i);
    }

    @Override // unnamed.SqlStatement
    public final void close() {
        SqlStatement sqlStatement = this.delegate;
        sqlStatement.reset();
        sqlStatement.clearBindings();
    }

    @Override // unnamed.SqlStatement
    public final byte[] getBlob(int i) {
        return this.delegate.getBlob(i);
    }

    @Override // unnamed.SqlStatement
    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    @Override // unnamed.SqlStatement
    public final String getColumnName(int i) {
        return this.delegate.getColumnName(i);
    }

    @Override // unnamed.SqlStatement
    public final double getDouble(int i) {
        return this.delegate.getDouble(i);
    }

    @Override // unnamed.SqlStatement
    public final long getLong(int i) {
        return this.delegate.getLong(i);
    }

    @Override // unnamed.SqlStatement
    public final boolean isNull(int i) {
        return this.delegate.isNull(i);
    }

    @Override // unnamed.SqlStatement
    public final void bindLong(int i, long j) {
        this.delegate.bindLong(i, j);
    }

    @Override // unnamed.SqlStatement
    public final void bindBlob(int i, byte[] bytes) {
        this.delegate.bindBlob(i, bytes);
    }

    @Override // unnamed.SqlStatement
    public final void bindNull(int i) {
        this.delegate.bindNull(i);
    }

    @Override // unnamed.SqlStatement
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override // unnamed.SqlStatement
    public final void reset() {
        this.delegate.reset();
    }

    @Override // unnamed.SqlStatement
    public final boolean step() {
        // The result is whatever the wrapped statement returns for this step.
        return this.delegate.step();
    }

    public ForwardingStatement(SqlStatement sqlStatement) {
        this.delegate = sqlStatement;
    }
}
