/*
 * Shares two constant byte arrays: one empty, and one holding a single zero byte.
 */
package unnamed;

public abstract class EmptyBytes implements ByteCodec {
    public static final byte[] EMPTY = new byte[0];
    public static final byte[] ZERO = {0};
}
