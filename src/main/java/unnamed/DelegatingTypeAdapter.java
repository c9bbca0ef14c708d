/*
 * Finds the real JSON adapter for type the first time it is needed and caches it. It asks the
 * mapper with the excluder factory and the type, and later calls reuse the volatile delegate. When
 * a serializer holder is present, getDelegate returns this adapter itself and write only writes
 * nulls.
 */
package unnamed;

import java.lang.reflect.Type;

public final class DelegatingTypeAdapter extends DelegatingAdapterBase {
    public final JsonSerializerHolder factory;
    public final JsonMapper gson;
    /**
     * Volatile so a resolved adapter is visible to other threads. Two threads that both see null
     * may each resolve one, and each stores its own.
     */
    public volatile JsonAdapter2 delegate;
    public final Factory2 excluder;
    public final boolean nullSafe;
    public final TypeToken2 type;

    public DelegatingTypeAdapter(JsonSerializerHolder jsonSerializerHolder, JsonMapper gson, TypeToken2 typeToken, Factory2 factory2, boolean nullSafe) {
        this.factory = jsonSerializerHolder;
        this.gson = gson;
        this.type = typeToken;
        this.excluder = factory2;
        this.nullSafe = nullSafe;
    }

    @Override
    public final JsonAdapter2 getDelegate() {
        // With a serializer holder, this adapter is its own delegate and lookup is skipped.
        if (this.factory != null) {
            return this;
        }
        JsonAdapter2 jsonAdapter = this.delegate;
        if (jsonAdapter == null) {
            // Resolved lazily, not in the constructor, so the lookup happens only when this
            // adapter is first used.
            jsonAdapter = this.gson.getDelegateAdapter(this.excluder, this.type);
            this.delegate = jsonAdapter;
        }
        return jsonAdapter;
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) {
        JsonAdapter2 jsonAdapter = this.delegate;
        if (jsonAdapter == null) {
            jsonAdapter = this.gson.getDelegateAdapter(this.excluder, this.type);
            this.delegate = jsonAdapter;
        }
        return jsonAdapter.read(jsonReader2);
    }

    @Override
    public final void write(JsonWriter3 jsonWriter3, Object obj) {
        JsonSerializerHolder jsonSerializerHolder = this.factory;
        if (jsonSerializerHolder == null) {
            JsonAdapter2 jsonAdapter = this.delegate;
            if (jsonAdapter == null) {
                jsonAdapter = this.gson.getDelegateAdapter(this.excluder, this.type);
                this.delegate = jsonAdapter;
            }
            jsonAdapter.write(jsonWriter3, obj);
            return;
        }
        // With nullSafe set, a null value is written as a JSON null. Other values reach the
        // exception built from obj.
        if (this.nullSafe && obj == null) {
            jsonWriter3.nullValue();
        } else {
            Type type = this.type.rawType;
            throw StringBuilderHelper.createException(obj);
        }
    }
}
