package unnamed;

/**
 * An open connection to a SQLite database. Each statement it prepares must be closed by the
 * caller, best with try-with-resources.
 */
public interface SqlConnection extends AutoCloseable {
    /** Compiles the SQL text into a statement bound to this connection. */
    SqlStatement prepare(String sql);

    @Override
    void close();
}
