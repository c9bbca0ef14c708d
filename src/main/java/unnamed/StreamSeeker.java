package unnamed;

/**
 * Moves a stream reader to a position, or back to its start state.
 */
public interface StreamSeeker {
    void seek(long position);

    void reset();
}
