/*
 * A single shared JSON null element, where any instance equals any other and all share one hash
 * code.
 */
package unnamed;

public final class JsonNullValue extends JsonElement {
    public static final JsonNullValue DEFAULT;

    static {
        JsonNullValue instance = new JsonNullValue();
        DEFAULT = instance;
    }

    @Override
    public final JsonElement getDefaultInstanceForType() {
        return DEFAULT;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof JsonNullValue;
    }

    @Override
    public final int hashCode() {
        return JsonNullValue.class.hashCode();
    }
}
