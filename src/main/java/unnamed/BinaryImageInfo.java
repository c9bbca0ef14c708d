/*
 * Immutable value holding the four fields of one binary image, with equality, hashing and text
 * over all of them, so two reads of the same image compare equal and hash alike.
 */
package unnamed;

/**
 * One loaded binary image of a crash snapshot, as TypeDispatcher.read reads it from JSON: base address,
 * size, name and the optional uuid.
 */
public final class BinaryImageInfo {

    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImageInfo(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof BinaryImageInfo) {
            BinaryImageInfo that = (BinaryImageInfo) o;

            // Name must be non-null, as it is dereferenced here and in hashCode; uuid may be null,
            // and two null uuids match.
            return (this.baseAddress == that.baseAddress)
                    && (this.size == that.size)
                    && (this.name.equals(that.name))
                    && (this.uuid == null ? that.uuid == null : this.uuid.equals(that.uuid));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing the
        // field, so field order affects the result.
        h$ *= 1000003;
        // Folds the long into an int by XOR-ing its high and low halves, as Long.hashCode does;
        // for example, 0x100000002 gives 1 ^ 2 = 3.
        h$ ^= (int) ((this.baseAddress >>> 32) ^ this.baseAddress);
        h$ *= 1000003;
        h$ ^= (int) ((this.size >>> 32) ^ this.size);
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (uuid == null) ? 0 : this.uuid.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "BinaryImage{"
                + "baseAddress=" + baseAddress + ", "
                + "size=" + size + ", "
                + "name=" + name + ", "
                + "uuid=" + uuid
                + "}";
    }
}
