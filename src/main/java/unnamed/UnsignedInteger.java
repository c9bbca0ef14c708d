/*
 * Wraps an int treated as an unsigned 32-bit value for ordering and printing. Equality and hashing
 * use the raw bits.
 */
package unnamed;

public final class UnsignedInteger implements Comparable {
    public final int value;

    public UnsignedInteger(int i) {
        this.value = i;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        int i = ((UnsignedInteger) obj).value;
        // Flipping the sign bit maps unsigned order onto signed order. For example, -1
        // (0xFFFFFFFF) becomes 0x7FFFFFFF, while 1 becomes 0x80000001.
        return StringUtils3.compare(this.value ^ 0x80000000, i ^ 0x80000000);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedInteger) && this.value == ((UnsignedInteger) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        // Masking into a long prints -1 as 4294967295.
        return String.valueOf(this.value & 4294967295L);
    }
}
