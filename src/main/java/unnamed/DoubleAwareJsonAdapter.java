/*
 * Wraps a Moshi adapter so that Double values with no fractional part are written as JSON
 * integers; all other values, and all reading, go to the delegate.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

public final class DoubleAwareJsonAdapter<T> extends JsonAdapter<T> {

    public final JsonAdapter<T> delegate;

    public DoubleAwareJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonInput reader) {
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter2 writer, T value) {
        if (value instanceof Double) {
            Double doubleValue = (Double) value;
            // Whole numbers within the long range are written without a fractional part.
            if (doubleValue % 1.0 == 0.0
                    && doubleValue >= (double) Long.MIN_VALUE
                    && doubleValue < (double) Long.MAX_VALUE) {
                writer.writeLong(doubleValue.longValue());
            } else {
                writer.writeDouble(doubleValue);
            }
        } else {
            delegate.toJson(writer, value);
        }
    }
}
