/*
 * Stands in for an adapter whose real adapter is not known yet, as happens with types that refer
 * to themselves. Once delegate is assigned, getDelegate, read and write all forward to it. Before
 * that, each one goes to the illegal-state helper.
 */
package unnamed;

public final class CyclicTypeAdapter extends DelegatingAdapterBase {
    /**
     * Null until the cyclic dependency is resolved, and assigned by code outside this class.
     */
    public JsonAdapter2 delegate = null;

    @Override
    public final JsonAdapter2 getDelegate() {
        JsonAdapter2 jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            return jsonAdapter;
        }
        SwitchAdapter.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        return null;
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        JsonAdapter2 jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            return jsonAdapter.read(jsonReader2);
        }
        SwitchAdapter.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        return null;
    }

    @Override
    public final void write(JsonWriter3 jsonWriter3, Object obj) {
        JsonAdapter2 jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            jsonAdapter.write(jsonWriter3, obj);
        } else {
            SwitchAdapter.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }
}
