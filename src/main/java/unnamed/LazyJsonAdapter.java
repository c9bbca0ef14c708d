/*
 * Moshi adapter that forwards reading, writing and toString to a delegate field filled in after
 * construction; type, name and key are only stored here.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.Type;

public final class LazyJsonAdapter extends JsonAdapter {
    public JsonAdapter delegate;
    public final Object key;
    public final String name;
    public final Type type;

    public LazyJsonAdapter(Type type, String name, Object key) {
        this.type = type;
        this.name = name;
        this.key = key;
    }

    @Override
    public final Object fromJson(JsonInput jsonInput) {
        // With no delegate yet, the not-ready error is reported through
        // SwitchAdapter.throwIllegalState, and null is returned only if that call returns.
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            return jsonAdapter.fromJson(jsonInput);
        }
        SwitchAdapter.throwIllegalState("JsonAdapter isn't ready");
        return null;
    }

    @Override
    public final void toJson(JsonWriter2 jsonWriter2, Object obj) {
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            jsonAdapter.toJson(jsonWriter2, obj);
        } else {
            SwitchAdapter.throwIllegalState("JsonAdapter isn't ready");
        }
    }

    @Override
    public final String toString() {
        // Uses Object's toString until a delegate is set.
        JsonAdapter jsonAdapter = this.delegate;
        return jsonAdapter != null ? jsonAdapter.toString() : super.toString();
    }
}
