/*
 * Buffer wrapper that routes reference counting, touching, accessibility and direct-memory queries
 * to the buffer returned by unwrap(). Each final interface method calls an overridable helper, and
 * each helper calls the delegate, so subclasses change behavior by overriding the helpers. Retain
 * and touch return this wrapper instead of the delegate, so callers keep holding the wrapper.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ForwardingReferenceCounted extends AbstractDerivedBuffer {
    @Override
    public ByteBuffer nioBuffer(int idx, int length) {
        return unwrap().nioBuffer(idx, length);
    }

    @Override
    public final NettyByteBuf retain() {
        return retainDelegateSelf();
    }

    @Override
    public final NettyByteBuf touch(Object hint) {
        return touchSelf(hint);
    }

    public boolean isReadable() {
        return unwrap().isReadableRef();
    }

    /**
     * Returns the delegate's reference count; getRefCount reports this same value.
     */
    public int getReadableBytes() {
        return unwrap().getRefCount();
    }

    /**
     * Release goes straight to the delegate, and the returned flag is whatever the delegate
     * reports.
     */
    public boolean releaseBuffer() {
        return unwrap().release();
    }

    public boolean hasCapacity(int additionalBytes) {
        return unwrap().hasCapacityRef(additionalBytes);
    }

    /**
     * Calls the delegate's retainReference, whereas retainDelegateSelf calls its retain; both then
     * return this wrapper.
     */
    public NettyByteBuf retainSelf() {
        unwrap().retainReference();
        return this;
    }

    public NettyByteBuf retainDelegateSelf() {
        unwrap().retain();
        return this;
    }

    public NettyByteBuf touchSelf(Object hint) {
        unwrap().touch(hint);
        return this;
    }

    @Override
    public final RefCounted retainRef() {
        return retainSelf();
    }

    @Override
    public final int getRefCount() {
        return getReadableBytes();
    }

    @Override
    public final RefCounted touchRef(Object hint) {
        return touchSelf(hint);
    }

    @Override
    public final NettyByteBuf retainReference() {
        return retainSelf();
    }

    @Override
    public final boolean release() {
        return releaseBuffer();
    }

    @Override
    public final boolean isReadableRef() {
        return isReadable();
    }

    @Override
    public final boolean hasCapacityRef(int i) {
        return hasCapacity(i);
    }

    @Override
    public final boolean isAccessible() {
        return unwrap().isAccessible();
    }

    @Override
    public boolean isDirect() {
        return unwrap().isDirect();
    }

    public ForwardingReferenceCounted(int maxCapacity) {
        super(maxCapacity);
    }
}
