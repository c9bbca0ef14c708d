/*
 * Wraps a Moshi adapter so that values are written with a fixed indent; reading and leniency pass
 * straight to the delegate.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

public final class IndentingJsonAdapter extends JsonAdapter {
    public final String indent;
    public final JsonAdapter delegate;

    public IndentingJsonAdapter(JsonAdapter delegate, String indent) {
        this.delegate = delegate;
        this.indent = indent;
    }

    @Override
    public final Object fromJson(JsonInput reader) {
        return this.delegate.fromJson(reader);
    }

    @Override
    public final void toJson(JsonWriter2 writer, Object value) {
        // A null indent on the writer is restored as the empty string.
        String previousIndent = writer.indent;
        if (previousIndent == null) {
            previousIndent = "";
        }

        writer.setIndent(this.indent);

        try {
            this.delegate.toJson(writer, value);
        } finally {
            writer.setIndent(previousIndent);
        }

    }

    @Override
    public final boolean isLenient() {
        return this.delegate.isLenient();
    }

    @Override
    public final String toString() {
        return StringConcat.build(new StringBuilder().append(this.delegate).append(".indent(\""), this.indent, "\")");
    }
}
