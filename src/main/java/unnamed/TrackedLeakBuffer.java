/*
 * Wraps a buffer so its derived views stay tied to a leak tracker. Duplicates, slices, read-only
 * and byte-order views are rewrapped with the same tracked buffer and tracker. Retained views go
 * through wrapAndTrack, which may give them a tracker of their own. release forwards to the
 * delegate and closes the tracker only when that release reports true. touch returns this without
 * passing the hint on.
 */
package unnamed;

import java.nio.ByteOrder;

/**
 * A buffer wrapper which notifies its leak tracker when the buffer is finally released.
 */
public class TrackedLeakBuffer extends DelegatingBuffer {

    /**
     * Buffer handed to leak.close on the final release. Every view made through wrapBuffer shares
     * it.
     */
    public final NettyByteBuf trackedBuf;
    public final LeakTracker leak;

    public TrackedLeakBuffer(NettyByteBuf wrapped, NettyByteBuf trackedBuf, LeakTracker leak) {
        super(wrapped);
        AppUtils.requireNotNull(trackedBuf, "trackedByteBuf");
        this.trackedBuf = trackedBuf;
        AppUtils.requireNotNull(leak, "leak");
        this.leak = leak;
    }

    @Override
    public NettyByteBuf duplicate() {
        // Views that are not retained keep this wrapper's tracker. Whichever view's release
        // returns true closes it with trackedBuf.
        return wrapBuffer(this.delegate.duplicate());
    }

    @Override
    public NettyByteBuf slice() {
        return wrapBuffer(this.delegate.slice());
    }

    @Override
    public NettyByteBuf slice(int index, int length) {
        return wrapBuffer(this.delegate.slice(index, length));
    }

    @Override
    public NettyByteBuf touch() {
        return this;
    }

    @Override
    public NettyByteBuf touch(Object hint) {
        return this;
    }

    @Override
    public NettyByteBuf order(ByteOrder endianness) {
        NettyByteBuf delegate = this.delegate;
        // When the order already matches, this wrapper itself is returned instead of a new one.
        if (delegate.order() == endianness) {
            return this;
        } else {
            return wrapBuffer(delegate.order(endianness));
        }
    }

    @Override
    public NettyByteBuf readRetainedSlice(int index) {
        NettyByteBuf delegate = this.delegate;
        return wrapAndTrack(delegate.readRetainedSlice(index));
    }

    @Override
    public NettyByteBuf readSlice(int index) {
        NettyByteBuf delegate = this.delegate;
        return wrapBuffer(delegate.readSlice(index));
    }

    /**
     * Every wrap goes through here, so a subclass can override it to wrap views in its own type.
     */
    public TrackedLeakBuffer copyWith(NettyByteBuf newMetaBuf, NettyByteBuf newTrackedBuf, LeakTracker newLeak) {
        return new TrackedLeakBuffer(newMetaBuf, newTrackedBuf, newLeak);
    }

    public final TrackedLeakBuffer wrapBuffer(NettyByteBuf subBytebuf) {
        return copyWith(subBytebuf, this.trackedBuf, leak);
    }

    /**
     * After unwrapping ByteCursor layers, a TrackableBuf gets this wrapper as owner. If the
     * registry has a tracker for the view, the view is wrapped with that tracker and tracks
     * itself; if not, it is returned bare. Any other buffer is wrapped with this wrapper's
     * tracker.
     */
    public final NettyByteBuf wrapAndTrack(NettyByteBuf subBytebuf) {
        NettyByteBuf subBytebufClass = subBytebuf;
        // Unwrap nested wrappers.
        if (subBytebufClass instanceof ByteCursor) {
            NettyByteBuf unwrapped = subBytebufClass;
            while (unwrapped instanceof ByteCursor) {
                unwrapped = ((ByteCursor) unwrapped).wrapped;
            }
            subBytebufClass = unwrapped;
        }
        if (subBytebufClass instanceof TrackableBuf) {
            TrackableBuf trackableBuffer = (TrackableBuf) subBytebufClass;
            trackableBuffer.owner = this;
            // The derived buffer gets a leak tracker of its own, if one is issued.
            LeakTracker leakWatcher =
                    LeakRegistry.instance.lookup(subBytebuf);
            if (leakWatcher != null) {
                return copyWith(subBytebuf, subBytebuf, leakWatcher);
            } else {
                return subBytebuf;
            }
        } else {
            return wrapBuffer(subBytebuf);
        }
    }

    @Override
    public boolean release() {
        // The tracker is closed only when delegate.release reports true, so a release that returns
        // false leaves it open.
        if (this.delegate.release()) {
            this.leak.close(this.trackedBuf);
            return true;
        }
        return false;
    }

    @Override
    public NettyByteBuf retainedDuplicate() {
        return wrapAndTrack(this.delegate.retainedDuplicate());
    }

    @Override
    public boolean release(int numBytes) {
        // The argument goes to delegate.release unchanged; the tracker is closed on the same true
        // result as release().
        if (this.delegate.release(numBytes)) {
            this.leak.close(this.trackedBuf);
            return true;
        }
        return false;
    }

    @Override
    public NettyByteBuf asReadOnly() {
        return wrapBuffer(this.delegate.asReadOnly());
    }

    @Override
    public NettyByteBuf retainedSlice() {
        return wrapAndTrack(this.delegate.retainedSlice());
    }
}
