/*
 * Hash key pairing a name with an int version. Keys are equal when the versions match and the
 * names are equal or both null. hashCode uses Objects.hash over the same two fields, so it agrees
 * with equals.
 */
package unnamed;

import java.util.Objects;

public final class NameVersionKey {
    public final String name;
    public final int version;

    public NameVersionKey(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof NameVersionKey)) return false;
        NameVersionKey other = (NameVersionKey) o;
        return this.version ==other.version && Objects.equals(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.version);
    }

}
