/*
 * Single-method interface that returns a byte array, given a buffer size, a field size and a byte
 * array.
 */
package unnamed;

public interface ByteReader {
   byte[] readBytes(int bufferSize, int fieldSize, byte[] byteArrayBuffer);
}
