/*
 * Factory bound to one type token: create returns the stored adapter when the requested token
 * equals the key, and null for any other token. The context argument is not used.
 */
package unnamed;

public final class KeyedValueResolver implements Factory2 {
    public final TypeToken2 key;
    public final JsonAdapter2 value;

    public KeyedValueResolver(TypeToken2 typeToken2, JsonAdapter2 jsonAdapter2) {
        this.key = typeToken2;
        this.value = jsonAdapter2;
    }

    @Override // unnamed.Factory2
    public final JsonAdapter2 create(JsonContext jsonContext, TypeToken2 typeToken2) {
        if (typeToken2.equals(this.key)) {
            return this.value;
        }
        return null;
    }
}
