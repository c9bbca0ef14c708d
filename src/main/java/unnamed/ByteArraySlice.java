/*
 * Presents a window of a byte array as a byte string. The range is checked against the array once,
 * at construction, and each index is shifted by offset.
 */
package unnamed;


public final class ByteArraySlice extends AbstractByteString {

    public final int offset;

    public final int length;

    public ByteArraySlice(byte[] bArr, int i, int i2) {
        super(bArr);
        AbstractByteString.checkRange(i, i + i2, bArr.length);
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final byte byteAt(int i) {
        int i2 = this.length;
        // (length - (i + 1)) | i is negative when i < 0 or i >= length, so one test covers both.
        // With length 4, i = 4 gives -1 and throws.
        if (((i2 - (i + 1)) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(StringBuilderHelper.concatNumber(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(LogUtils.appendIntPair("Index > length: ", i, i2, ", "));
    }

    @Override
    public final byte internalByteAt(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void copyTo(int i, byte[] bArr) {
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }
}
