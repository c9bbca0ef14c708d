/*
 * Pairs a name with a byte array; the array is kept as given, not copied.
 */
package unnamed;

public final class NamedBytes3 {
    public final String name;
    public final byte[] data;

    public NamedBytes3(String str, byte[] bArr) {
        this.name = str;
        this.data = bArr;
    }
}
