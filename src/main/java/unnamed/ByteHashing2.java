/*
 * Shared empty byte array plus a 31-based rolling hash over a slice of bytes, seeded by the
 * caller's value.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteHashing2 {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public static int hashBytes(int hash, int position, int length, byte[] bytes) {
        int result = hash;
        for (int index = position; index < position + length; ++index) {
            // Bytes add as signed values: seed 1 with bytes {2, 3} gives 1*31+2 = 33, then 33*31+3
            // = 1026.
            result = result * 31 + bytes[index];
        }

        return result;
    }
}
