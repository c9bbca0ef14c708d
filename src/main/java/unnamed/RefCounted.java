package unnamed;

/**
 * An object with an explicit reference count (netty's ReferenceCounted role). A new object starts
 * at 1; retain adds one, release removes one and frees the object when the count reaches 0.
 */
public interface RefCounted {

    // The current count; 0 means the object has been freed.
    int refCnt();

    RefCounted retain();

    /**
     * Records where the object was last accessed (for leak reports); the hint may be null.
     */
    RefCounted touch(Object hint);

    /**
     * Returns true only when this call brought the count to 0 and the object was freed.
     */
    boolean release();

    // Removes decrement references at once.
    boolean release(int decrement);
}
