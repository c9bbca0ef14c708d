/*
 * Iterates by index over the bytes of either a ByteString3 (kind 0) or an IndexedList (kind 1) and
 * returns each byte boxed. The size is captured at construction, so bytes added later are never
 * visited. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator3 implements Iterator {

    public final Object source;
    public int index;
    public final int size;
    public final int kind;

    public IndexedIterator3(ByteString3 bytes) {
        kind = 0;
        this.source = bytes;
        this.index = 0;
        this.size = bytes.size();
    }

    public IndexedIterator3(IndexedList list) {
        kind = 1;
        this.source = list;
        this.index = 0;
        this.size = list.size();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return this.index < this.size;
            default:
                return this.index < this.size;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                Byte result = null;
                if (this.index < this.size) {
                    // The index advances before the read, so byteAt receives index - 1. With size
                    // 3, the calls return positions 0, 1 and 2, and then hasNext turns false.
                    this.index++;
                    result = ((ByteString3) source).byteAt(this.index - 1);
                } else {
                    // Past the end no byte is read; the helper is called instead of byteAt.
                    PrebidSdkHelper.throwNoSuchElement();
                }
                return result;
            }
            default:
                Byte result = null;
                if (this.index < this.size) {
                    this.index++;
                    result = ((IndexedList) source).byteAt(this.index - 1);
                } else {
                    PrebidSdkHelper.throwNoSuchElement();
                }
                return result;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
