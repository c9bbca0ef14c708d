/*
 * Value pair of two strings, either of which may be null, with equality by content and a
 * "first:second" text form.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }

    public final String describe() {
        // Null fields print as "null"; for example, ("a", null) gives "a:null".
        return this.first + ":" + this.second;
    }

    /**
     * The "first:second" form (what StatementBase's type 10 printed through describe()).
     */
    @Override
    public final String toString() {
        return describe();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringPair)) {
            return false;
        }
        final StringPair stringPair = (StringPair)o;
        // Each field is compared through StringUtils3.equal, which also handles nulls.
        if (!StringUtils3.equal(this.first, stringPair.first)) {
            return false;
        }
        if (!StringUtils3.equal(this.second, stringPair.second)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two fields as first * 31 + second; for example, ("a", "b") gives 97 * 31 + 98 =
     * 3105.
     */
    @Override
    public final int hashCode() {
        // A null field counts as 0.
        return (this.first == null ? 0 : this.first.hashCode()) * 31 + (this.second == null ? 0 : this.second.hashCode());
    }
}
