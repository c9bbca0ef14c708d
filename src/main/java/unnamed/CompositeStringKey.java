package unnamed;

/**
 * describe() joins the parts with no separator, so ("ab", "c") and ("a", "bc") describe alike but
 * are not equal.
 */
public final class CompositeStringKey extends StatementBase {

    public final String prefix;

    public final String suffix;

    public CompositeStringKey(String prefix, String suffix) {
        super(10);
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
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
        if (!StringUtils3.equal(this.prefix, other.prefix) || !StringUtils3.equal(this.suffix, other.suffix)) {
            return false;
        }
        return true;
    }

    /**
     * Both prefix and suffix must be non-null here.
     */
    public final int hashCode() {
        String str = this.prefix;
        int hashCode = str.hashCode() * 31;
        return this.suffix.hashCode() + hashCode;
    }
}
