/*
 * Writes bytes into an okio Buffer while counting written up from zero and remaining down from the
 * bound given at construction.
 */
package unnamed;

public final class BoundedWriter implements ByteWriter {
    public final okio.Buffer sink;
    public int remaining;
    public int written;

    public BoundedWriter(int bound, okio.Buffer sink) {
        this.sink = sink;
        this.remaining = bound;
    }

    @Override
    public final int getWritten() {
        return this.written;
    }

    @Override
    public final int getRemaining() {
        return this.remaining;
    }

    @Override
    public final void writeByte(byte value) {
        this.sink.writeByte(value);
        // No write is refused past the bound: with a bound of 4, six bytes leave remaining at -2.
        this.remaining -= 1;
        this.written += 1;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void write(byte[] src, int offset, int length) {
        this.sink.write(src, offset, length);
        this.remaining -= length;
        this.written += length;
    }
}
