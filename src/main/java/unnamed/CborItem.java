package unnamed;

/**
 * A value of canonical CBOR (RFC 8949): integer, byte or text string, array, map or simple value.
 * Items order first by major type, then within a type as each kind defines; depth is the nesting
 * level (1 for a scalar).
 */
public abstract class CborItem implements Comparable {

    /**
     * The major type, 0 to 7, held in the top three bits of an item's initial byte.
     */
    public static int majorTypeOf(byte initialByte) {
        return (initialByte >> 5) & 0x07;
    }

    public abstract int getMajorType();

    public abstract int getDepth();
}
