/*
 * Wraps a Moshi JsonAdapter so that reading and writing always run with the reader or writer in
 * lenient mode. Each call saves the stream's lenient flag, sets it to true, delegates, and
 * restores the saved value in finally. The caller's setting therefore survives even when the
 * delegate throws.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

public final class LenientJsonAdapter extends JsonAdapter {

    public final JsonAdapter delegate;

    public LenientJsonAdapter(JsonAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final Object fromJson(JsonInput input) {
        boolean previous = input.lenient;
        input.lenient = true;
        try {
            return this.delegate.fromJson(input);
        } finally {
            input.lenient = previous;
        }
    }

    @Override
    public final boolean isLenient() {
        return true;
    }

    @Override
    public final void toJson(JsonWriter2 writer, Object value) {
        boolean previous = writer.lenient;
        writer.lenient = true;
        try {
            this.delegate.toJson(writer, value);
        } finally {
            writer.lenient = previous;
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // For example, a delegate printing as "X" yields "X.lenient()".
        return stringBuilder.append(this.delegate).append(".lenient()").toString();
    }
}
