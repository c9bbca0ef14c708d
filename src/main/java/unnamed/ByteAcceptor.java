package unnamed;

/**
 * Visits the bytes of a buffer one at a time (netty's ByteProcessor role). forEachByte stops at
 * the first byte for which acceptByte returns false and reports its index, or -1 when every byte
 * was accepted.
 */
public interface ByteAcceptor {

    boolean acceptByte(byte value);
}
