/*
 * Pairs a name with a byte array, storing the array as given.
 */
package unnamed;

public final class NamedBytes2 {

    public final byte[] data;

    public final String name;

    public NamedBytes2(String str, byte[] bArr) {
        this.data = bArr;
        this.name = str;
    }
}
