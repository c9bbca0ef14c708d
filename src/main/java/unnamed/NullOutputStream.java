/*
 * OutputStream that discards every byte written to it. The array overloads still reject a null
 * array, and the ranged overload also checks its offset and length against the array.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(int b) {}

    @Override
    public final void write(byte[] bytes) {
        bytes.getClass();
    }

    @Override
    public final void write(byte[] bytes, int i, int length) {
        bytes.getClass();
        // Checks the span from i to i + length against the array length; for example, i = 2 and
        // length = 3 needs an array of at least 5 bytes.
        Decryptor.checkPositionIndexes(i, length + i, bytes.length);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
