/*
 * A ValueMessageBase whose copy, clone and toValueMessage all return the base copy cast to this
 * type. Its entry methods delegate to the base withEntry.
 */
package unnamed;

public final class LongValueMessage extends ValueMessageBase {
    public Long cachedValue;

    @Override
    public final JsonParams toValueMessage() {
        return (LongValueMessage) super.copy();
    }

    @Override
    public final void addEntry(Object standardKey, String customKey) {
        super.withEntry(standardKey, customKey);
    }

    @Override
    public final Object clone() {
        return (LongValueMessage) super.copy();
    }

    @Override
    public final ValueMessageBase copy() {
        return (LongValueMessage) super.copy();
    }

    @Override
    public final ValueMessageBase withEntry(Object standardKey, String customKey) {
        super.withEntry(standardKey, customKey);
        // Returns this object rather than the base result.
        return this;
    }
}
