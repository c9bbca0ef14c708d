/*
 * Callback that turns one chunk of bytes into new bytes, given a thread id and a chunk number.
 */
package unnamed;

public interface ByteTransformer
{
	byte[] transformBytes(int threadId, int chunkNumber, byte[] chunk);
}
