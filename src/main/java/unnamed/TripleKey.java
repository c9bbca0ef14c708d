/*
 * Value object compared on name, title and entries together, with nulls allowed in every field and
 * hashCode built from the same fields so equal keys hash alike. The fields are mutable, so
 * changing one after the key is placed in a hash-based collection changes its hash.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class TripleKey {
    public String name;
    public String title;
    public List entries;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof TripleKey)) return false;
        final TripleKey other = (TripleKey) o;
        // entries is compared with List equality, which depends on element order.
        return Objects.equals(name, other.name) &&
                Objects.equals(title, other.title) &&
                Objects.equals(entries, other.entries);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, title, entries);
    }
}
