/*
 * AsyncTaskBase2 placeholder whose seven operation overrides each throw IllegalStateException, so
 * any call through it fails at once. Only the constructor does work, passing its three arguments
 * to the base.
 */
package unnamed;

public final class NopDelegate extends AsyncTaskBase2 {
    /**
     * An override that throws makes an accidental use show up immediately, instead of silently
     * dropping a query or subscription.
     */
    @Override // unnamed.AsyncTaskBase2
    public final void clear() {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // unnamed.AsyncTaskBase2
    public final void dispose() {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // unnamed.AsyncTaskBase2
    public final QueryResult query(SqlConnection sqlConnection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // unnamed.AsyncTaskBase2
    public final void register(SqlConnection sqlConnection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // unnamed.AsyncTaskBase2
    public final void remove(SqlConnection sqlConnection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // unnamed.AsyncTaskBase2
    public final void subscribe(SqlConnection sqlConnection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // unnamed.AsyncTaskBase2
    public final void unsubscribe(SqlConnection sqlConnection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public NopDelegate(int i, Object obj, Comparable comparable) {
        super(i, obj, comparable);
    }
}
