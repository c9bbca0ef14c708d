/*
 * Immutable pairing of a name with a byte array, both stored exactly as given.
 */
package unnamed;

public final class NamedBytes {
    public final byte[] data;
    public final String name;

    public NamedBytes(final String name, final byte[] data) {
        this.data = data;
        this.name = name;
    }
}
