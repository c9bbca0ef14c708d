/*
 * A plain mutable record: a presence flag, a kind byte, numbers, and a byte array with a length.
 */
package unnamed;

public final class FieldData {
    public boolean hasValue;
    public byte kind;
    public int intValue;
    public long longValue;
    public int length;
    public byte[] data;
}
