/*
 * A fixed 8192-byte buffer node in a circular doubly linked list, with readable bytes between pos
 * and limit. Only an owner segment may be written into; share hands out a non-owner view over the
 * same array and marks the original shared, which stops later compaction.
 */
package unnamed;

public final class Segment {
    public final byte[] data;
    public boolean shared;
    public final boolean owner;
    public Segment next;
    public Segment prev;
    public int pos;
    public int limit;

    public final void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) {
            SwitchAdapter.throwIllegalState("only owner can write");
            return;
        }
        byte[] sinkData = sink.data;
        int limit = sink.limit;
        // When the bytes won't fit after limit, the sink's unread bytes move to the front: pos
        // 1000, limit 8000 plus 500 bytes needs 8500, but only 7500 once shifted, so they fit. A
        // shared sink can't shift, as another segment reads the same array.
        if (limit + byteCount > 8192) {
            if (sink.shared) {
                Log2.throwOverflow();
                return;
            }
            if ((limit + byteCount) - sink.pos > 8192) {
                Log2.throwOverflow();
                return;
            }
            ArrayUtilsKt.copyBytes(sinkData, sink.pos, limit, sinkData);
            limit = sink.limit - sink.pos;
            sink.limit = limit;
            sink.pos = 0;
        }
        System.arraycopy(data, pos, sinkData, limit, pos + byteCount - pos);
        sink.limit += byteCount;
        pos += byteCount;
    }

    public final Segment pop() {
        Segment result;
        if (next == this) {
            result = null;
        } else {
            result = next;
        }
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    public final void insertAfter(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
    }

    public final Segment share() {
        shared = true;
        return new Segment(data, pos, limit, true, false);
    }

    public Segment() {
        data = new byte[8192];
        owner = true;
        shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
