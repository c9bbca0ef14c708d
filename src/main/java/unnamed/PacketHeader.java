/*
 * Plain mutable holder for a length, a version byte, a flags byte and three reserved bytes.
 */
package unnamed;

public final class PacketHeader {
    public static final byte[] EMPTY_PADDING = {0, 0, 0};
    public int length;
    public byte version;
    public byte flags;
    public byte reserved3;
    public byte reserved2;
    public byte reserved1;
}
