/*
 * Turns SQL strings into statements compiled against the owner's database, and closes a statement
 * when BatchLimiter drops it; 25 is passed to BatchLimiter.
 */
package unnamed;

public final class CloseableTransform extends BatchLimiter {

    public final DatabaseConnection owner;

    public CloseableTransform(DatabaseConnection owner) {
        super(25);
        this.owner = owner;
    }

    /**
     * Receives a SQL string as its key and compiles a new statement on each call.
     */
    @Override
    public final Object apply(Object key) {
        String sql = (String) key;
        return this.owner.database.compileStatement(sql);
    }

    @Override
    public final void close(Object key, Object oldValue, Object newValue) {
        try {
            String sql = (String) key;
            AutoCloseable statement = (SqlStatement) oldValue;
            SqlStatement replacement = (SqlStatement) newValue;
            // Only the old statement is closed; the replacement is left open for further use.
            statement.close();
        } catch (Throwable thrown) {
            // Any failure from close, checked or not, is rethrown as it is instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
