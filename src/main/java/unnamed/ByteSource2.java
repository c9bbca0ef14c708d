/*
 * Declares a source that copies bytes into a region of a buffer and returns an int.
 */
package unnamed;

public interface ByteSource2 {
    int read(final byte[] buffer, final int offset, final int length);
}
