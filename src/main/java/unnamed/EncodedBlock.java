/*
 * Holds a format version, a compression flag and a raw payload for one encoded block.
 */
package unnamed;

public final class EncodedBlock {
    public final int version;
    public final byte[] payload;
    public final boolean compressed;

    public EncodedBlock(int version, boolean compressed, byte[] payload) {
        this.version = version;
        this.payload = payload;
        this.compressed = compressed;
    }
}
