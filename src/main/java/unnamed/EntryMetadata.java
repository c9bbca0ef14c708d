/*
 * Immutable value holding one string, compared and hashed by that string only; EMPTY holds the
 * empty string.
 */
package unnamed;

public final class EntryMetadata {
    public static final EntryMetadata EMPTY = new EntryMetadata("");
    public final String value;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof EntryMetadata) {
            // The value must be non-null, as equals and hashCode call methods on it.
            return this.value.equals(((EntryMetadata) object).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, so the XOR with 1000003 keeps hashCode consistent with
        // equals.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder("ImmutableEntryMetadata{value="), this.value, "}");
    }

    public EntryMetadata(String value) {
        this.value = value;
    }
}
