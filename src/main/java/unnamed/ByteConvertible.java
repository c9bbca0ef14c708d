package unnamed;

/**
 * A value that gives itself as one byte through asByte.
 */
public interface ByteConvertible {
    byte asByte();
}
