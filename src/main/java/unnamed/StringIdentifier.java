/*
 * Holds a string as a value node tied to an Identifier: equality and hashing combine the string
 * with that identifier, ordering looks only at the string, and describe renders it with quoting
 * chosen by level.
 */
package unnamed;

/** A string value node. */
public final class StringIdentifier extends ValueNodeBase {
    public final String value;

    public StringIdentifier(String value, Identifier identifier) {
        super(identifier);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int getTypeId() {
        return 4;
    }

    @Override
    public Identifier withParent(Identifier parent) {
        // Keeps the string but takes the given parent, leaving this node unchanged.
        return new StringIdentifier(this.value, parent);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StringIdentifier)) {
            return false;
        }
        StringIdentifier otherNode = (StringIdentifier) other;
        // Equal text under different identifiers is unequal.
        return this.value.equals(otherNode.value) && this.identifier.equals(otherNode.identifier);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() + this.identifier.hashCode();
    }

    @Override
    public int compareTo(ValueNodeBase other) {
        // Orders by text alone, so unequal nodes can compare as 0; other must be a
        // StringIdentifier or the cast throws.
        return this.value.compareTo(((StringIdentifier) other).value);
    }

    @Override
    public String describe(int lvl) {
        if (lvl == 1) {
            // At level 1 a value a"b reads string:a"b; any other level gives string:"a\"b".
            return describePriority(lvl) + "string:" + this.value;
        }
        // Later versions quote the string, escaping backslashes and quotes.
        return describePriority(lvl) + "string:\"" + this.value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
