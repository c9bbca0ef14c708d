package unnamed;

/**
 * A resource held in the background (executors, transport channels, watchdogs) that is released
 * by shutting it down; closing it does the same.
 */
public interface ShutdownableResource extends AutoCloseable {
    void shutdown();

    @Override
    void close();
}
