/*
 * Pairs a byte array with an offset into it, storing both as given.
 */
package unnamed;

public final class ByteSlice {
    public final byte[] data;
    public final int offset;

    public ByteSlice(int offset, byte[] data) {
        this.data = data;
        this.offset = offset;
    }

}
