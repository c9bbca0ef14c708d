/*
 * Gives the ByteArrayFactory base an XChaCha20Engine for each index and byte array it asks for.
 */
package unnamed;

public final class ByteArrayMessageFactory extends ByteArrayFactory {
    public ByteArrayMessageFactory(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final ChangeListenerBase createMessage(int index, byte[] bytes) {
        return new XChaCha20Engine(index, bytes);
    }
}
