/*
 * Allocates the volatile long field h and, when the class loads, two handles to it: a field
 * updater and a raw offset from UnsafeHolder, for atomic updates from other code.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class AbstractAtomicBuffer extends BufferedSequenceBase {
    public static final AtomicLongFieldUpdater hUpdater = AtomicLongFieldUpdater.newUpdater(AbstractAtomicBuffer.class, "h");
    /**
     * Set once in the static block below; if the lookup fails, class loading fails with the
     * original throwable.
     */
    public static final long hOffset;
    public AtomicReferenceArray slots2;
    public long size;
    // Looked up by name through the updater and the field offset
    public volatile long h;

    static {
        try {
            hOffset = UnsafeHolder.UNSAFE.objectFieldOffset(AbstractAtomicBuffer.class.getDeclaredField("h"));
        } catch (Throwable e) {
            // Writing throw before the call tells the compiler this path ends, so hOffset still
            // counts as definitely assigned.
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast to T is erased, so the throwable is rethrown as it is, checked or not,
     * without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
