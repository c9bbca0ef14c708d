package unnamed;

import java.lang.ref.SoftReference;

/**
 * The per-class slot of ClassValueCache (kotlinx.serialization's mutable soft reference): a soft
 * reference to the class's cached value that the cache user replaces under a lock on this holder
 * when the garbage collector has cleared it (see CachedInvoker). ClassValueCache starts every slot
 * with an empty reference.
 */
public final class SoftReferenceHolder {
    public volatile SoftReference ref;
}
