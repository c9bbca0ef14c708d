/*
 * Implements CloseableResource with a close that does nothing, so closing it any number of times
 * has no effect.
 */
package unnamed;

public final class NoOpCloseable implements CloseableResource {
    @Override
    public void close() {
    }
}
