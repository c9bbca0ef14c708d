/*
 * Reads unsigned bit fields of fixed widths from a byte array at absolute bit offsets, most
 * significant bit first. Each reader splits the offset into a byte index (offset >>> 3) and a bit
 * position inside that byte (offset % 8). It bounds-checks every byte it touches, then joins the
 * tail of the first byte, any whole middle bytes and the head of the last byte. The BitSizeSpec
 * variants first resolve their offset through the spec, passing this reader.
 */
package unnamed;

public final class BitReader {

    public final byte[] buffer;

    public final int length;

    public final MulTable table;

    public BitReader(byte[] bArr) {
        this.buffer = bArr;
        this.length = bArr.length;
        this.table = new MulTable(this);
    }

    // Keeps the lowest i2 bits of b and shifts them left by i.
    public static byte takeLowBits(byte b, int i, int i2) {
        if (i2 == 0) {
            return b;
        }
        // Example: b = 0b10110110, i = 2, i2 = 3 keeps 0b110 and returns 0b11000. With i2 = 0, b
        // comes back whole, not as 0.
        return (byte) ((b & ((1 << i2) - 1)) << i);
    }

    // Reads i2 bits of b starting i bits below the most significant bit.
    public static byte takeHighBits(byte b, int i, int i2) {
        if (i2 == 0) {
            return (byte) 0;
        }
        // Example: b = 0b10110110, i = 1, i2 = 3 shifts right by 4 to 0b1011, and the mask leaves
        // 0b011 = 3.
        return (byte) ((b >>> ((8 - i2) - i)) & ((1 << i2) - 1));
    }

    public final void checkBounds(int i, int i2) {
        if (i + i2 <= this.length) {
            return;
        }
        throw new OutOfBoundsReadException(String.format("read %d bytes at index %d out of bounds for buffer length %d", Integer.valueOf(i2), Integer.valueOf(i), Integer.valueOf(this.buffer.length)));
    }

    public final boolean readBit(int i) {
        int i2 = i >>> 3;
        int i3 = i % 8;
        checkBounds(i2, 1);
        // Example: offset 13 is byte 1, bit 5 from the top, so the byte is shifted right by 2.
        if (((this.buffer[i2] >>> (7 - i3)) & 1) == 1) {
            return true;
        }
        return false;
    }

    public final boolean readFlag(BitSizeSpec bitSizeSpec) {
        return readBit(bitSizeSpec.resolveIndex(this));
    }

    public final int read12Bits(int i) {
        int i2 = i >>> 3;
        int i3 = i % 8;
        int i4 = 8 - i3;
        byte[] bArr = this.buffer;
        int value;
        byte last;
        // With fewer than 4 bits left in the first byte, the field spans three bytes. For example,
        // offset 14 is bit 6 of byte 1, so the read takes 2 bits there, all of byte 2 and 2 bits
        // of byte 3.
        if (i4 < 4) {
            checkBounds(i2, 3);
            int high = (takeLowBits(bArr[i2], i3, i4) & 255) << 4;
            int middle = bArr[i2 + 1] & 255;
            int i5 = i3 - 4;
            value = high | (middle << i5);
            last = takeHighBits(bArr[i2 + 2], 0, i5);
        } else {
            checkBounds(i2, 2);
            value = (takeLowBits(bArr[i2], i3, i4) & 255) << 4;
            last = takeHighBits(bArr[i2 + 1], 0, i3 + 4);
        }
        return value | (last & 255);
    }

    public final int readUint12(BitSizeSpec bitSizeSpec) {
        return read12Bits(bitSizeSpec.resolveIndex(this));
    }

    public final int read16Bits(int i) {
        int i2 = i >>> 3;
        int i3 = i % 8;
        int i4 = 8 - i3;
        byte[] bArr = this.buffer;
        int value;
        byte last;
        // Any non-zero bit position needs a third byte: 8 - i3 bits, one whole byte, then i3 bits.
        // For example, offset 3 takes 5, 8 and 3 bits.
        if (i4 < 8) {
            checkBounds(i2, 3);
            value = ((takeLowBits(bArr[i2], i3, i4) & 255) << 8) | ((bArr[i2 + 1] & 255) << i3);
            last = takeHighBits(bArr[i2 + 2], 0, i3);
        } else {
            checkBounds(i2, 2);
            value = (bArr[i2] & 255) << 8;
            last = bArr[i2 + 1];
        }
        return value | (last & 255);
    }

    public final long readUint36(BitSizeSpec bitSizeSpec) {
        int resolveIndex = bitSizeSpec.resolveIndex(this);
        int i = resolveIndex >>> 3;
        int i2 = resolveIndex % 8;
        int i3 = 8 - i2;
        byte[] bArr = this.buffer;
        // With under 4 bits left, six bytes are read: offset 6 takes 2 bits, four whole bytes,
        // then 2 bits, 36 in all. Otherwise five bytes cover it. The 255L masks keep the shifts in
        // long.
        if (i3 < 4) {
            checkBounds(i, 6);
            long high = ((takeLowBits(bArr[i], i2, i3) & 255L) << 28) | ((bArr[i + 1] & 255L) << (i2 + 20)) | ((bArr[i + 2] & 255L) << (i2 + 12))
                    | ((bArr[i + 3] & 255L) << (i2 + 4));
            long next = bArr[i + 4] & 255L;
            int shift = i2 - 4;
            return (takeHighBits(bArr[i + 5], 0, shift) & 255L) | (high | (next << shift));
        }
        checkBounds(i, 5);
        long high = ((takeLowBits(bArr[i], i2, i3) & 255L) << 28) | ((bArr[i + 1] & 255L) << (i2 + 20)) | ((bArr[i + 2] & 255L) << (i2 + 12));
        long next = bArr[i + 3] & 255L;
        int shift = i2 + 4;
        return (takeHighBits(bArr[i + 4], 0, shift) & 255L) | (high | (next << shift));
    }

    public final byte read6Bits(int i) {
        int i2 = i >>> 3;
        int i3 = i % 8;
        int i4 = 8 - i3;
        // At bit position 5 only 3 bits remain, so those 3 are moved up by 3 and the top 3 bits of
        // the next byte fill the rest.
        if (i4 < 6) {
            checkBounds(i2, 2);
            byte first = this.buffer[i2];
            int i5 = 6 - i4;
            byte high = takeLowBits(first, i5, i4);
            return (byte) (takeHighBits(this.buffer[i2 + 1], 0, i5) | high);
        }
        checkBounds(i2, 1);
        return takeHighBits(this.buffer[i2], i3, 6);
    }

    public final byte readUint6(BitSizeSpec bitSizeSpec) {
        return read6Bits(bitSizeSpec.resolveIndex(this));
    }

    public final byte readBits(int i, int i2) {
        int i3 = i >>> 3;
        int i4 = i % 8;
        int i5 = 8 - i4;
        // Uses the same split as read6Bits for width i2 and touches at most two bytes.
        if (i5 < i2) {
            checkBounds(i3, 2);
            byte first = this.buffer[i3];
            int i6 = i2 - i5;
            byte high = takeLowBits(first, i6, i5);
            return (byte) (takeHighBits(this.buffer[i3 + 1], 0, i6) | high);
        }
        checkBounds(i3, 1);
        return takeHighBits(this.buffer[i3], i4, i2);
    }

    public final String readTwoLetterCode(BitSizeSpec bitSizeSpec) {
        int resolveIndex = bitSizeSpec.resolveIndex(this);
        // Each 6-bit value is added to 'A', so 0 gives 'A', and values 2 and 4 give "CE".
        return String.valueOf(new char[]{(char) (read6Bits(resolveIndex) + 'A'), (char) (read6Bits(resolveIndex + 6) + 'A')});
    }
}
