/*
 * Reads a chunk header from eight bytes placed in a scratch buffer: a signed int id, then an
 * unsigned 32-bit size widened to a long.
 */
package unnamed;

public final class ChunkHeader {
    public final int id;
    public final long size;

    public ChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    public static ChunkHeader read(ChunkInput input, ByteScratch scratch) {
        input.readFully(0, 8, scratch.data);
        scratch.setPosition(0);
        return new ChunkHeader(scratch.readInt(), scratch.readUnsignedInt());
    }
}
