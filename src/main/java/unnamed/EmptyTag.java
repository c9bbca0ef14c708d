/*
 * A JSON element with no content; every EmptyTag equals every other and hashes by its class, so
 * any instance matches INSTANCE.
 */
package unnamed;

public final class EmptyTag extends JsonElement {
    public static final EmptyTag INSTANCE = new EmptyTag();

    @Deprecated
    public EmptyTag() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyTag;
    }

    @Override
    public final int hashCode() {
        return EmptyTag.class.hashCode();
    }
}
