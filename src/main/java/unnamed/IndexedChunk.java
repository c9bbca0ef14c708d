/*
 * BatchLimiter subclass that only hands its int argument to the superclass constructor.
 */
package unnamed;

public final class IndexedChunk extends BatchLimiter {
    public IndexedChunk(int i) {
        super(i);
    }
}
