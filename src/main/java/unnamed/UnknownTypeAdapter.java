/*
 * Moshi fallback adapter for a polymorphic type. Reading consumes a whole JSON value and returns
 * one shared TypedItem.Unknown instance, and writing always throws.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import io.piano.android.cxense.model.TypedItem;

public final class UnknownTypeAdapter extends JsonAdapter<Object> {
    public final PolymorphicJsonAdapterFactory factory;
    public final Object unknownValue;

    public UnknownTypeAdapter(PolymorphicJsonAdapterFactory factory, TypedItem.Unknown unknown) {
        this.factory = factory;
        this.unknownValue = unknown;
    }

    @Override
    public final Object fromJson(JsonInput reader) {
        // skipValue consumes nested objects and arrays in full, leaving the reader at the next
        // value.
        reader.skipValue();
        return this.unknownValue;
    }

    @Override
    public final void toJson(JsonWriter2 writer, Object value) {
        // A null value fails with NullPointerException from getClass before this message is built.
        throw new IllegalArgumentException("Expected one of " + this.factory.d + " but found " + value + ", a " + value.getClass() + ". Register this subtype.");
    }
}
