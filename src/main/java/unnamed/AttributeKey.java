package unnamed;

/**
 * Key of one value in a transport's attributes (grpc Attributes.Key): keys match by identity, so
 * two keys with the same name stay distinct; the name only serves debugging and toString.
 */
public final class AttributeKey {
    public final String debugString;

    public AttributeKey(String debugString) {
        this.debugString = debugString;
    }

    @Override
    public String toString() {
        return this.debugString;
    }
}
