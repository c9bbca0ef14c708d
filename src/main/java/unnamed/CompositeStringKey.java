/*
 * Two-string key that is compared part by part and whose text form is the two parts joined.
 */
package unnamed;

public final class CompositeStringKey {

    public final String prefix;

    public final String suffix;

    public CompositeStringKey(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public final String describe() {
        return this.prefix + this.suffix;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositeStringKey)) {
            return false;
        }
        CompositeStringKey other = (CompositeStringKey) obj;
        // The parts are compared separately, so ("ab", "c") and ("a", "bc") are unequal even
        // though describe gives "abc" for both.
        if (!StringUtils3.equal(this.prefix, other.prefix) || !StringUtils3.equal(this.suffix, other.suffix)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.prefix;
        // Mixes both parts as 31 times the prefix hash plus the suffix hash, matching the two
        // fields that equals compares.
        int hashCode = str.hashCode() * 31;
        return this.suffix.hashCode() + hashCode;
    }

    /** The signature as text: the same string as describe(). */
    @Override
    public final String toString() {
        return describe();
    }
}
