/*
 * Walks the bytes of a rope one piece at a time. A piece iterator yields the pieces, and each
 * piece gets its own byte iterator. The field current holds that byte iterator, or null once the
 * pieces run out.
 */
package unnamed;

public final class ByteIterator extends AbstractByteIterator {
    public AbstractByteIterator current;
    public final PieceIterator nextByte;

    public ByteIterator(RopeBytes source) {
        this.nextByte = new PieceIterator(source);
        this.current = nextSegment();
    }

    @Override // unnamed.AbstractByteIterator
    public final byte nextByte() {
        AbstractByteIterator current = this.current;
        if (current != null) {
            byte value = current.nextByte();
            // The iterator moves on as soon as the current segment runs dry, so hasNext can stay a
            // plain null check.
            if (!this.current.hasNext()) {
                this.current = nextSegment();
            }
            return value;
        }
        PrebidSdkHelper.throwNoSuchElement();
        return 0;
    }

    public final PieceByteIterator nextSegment() {
        PieceIterator nextByte = this.nextByte;
        if (nextByte.hasNext()) {
            AbstractZeroLengthRange element = nextByte.nextPiece();
            return new PieceByteIterator(element);
        }
        return null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.current != null;
    }
}
