/*
 * A Moshi JsonAdapter with two modes, set by the constructor. Mode 0 ignores the JSON value,
 * returns whatever the Function0 supplies, and cannot write. Mode 1 delegates to another adapter
 * but turns on failOnUnknown for the duration of each read.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import kotlin.NotImplementedError;

public final class DelegatingJsonAdapter extends JsonAdapter {

    public final int kind;
    public final Object delegate;

    public DelegatingJsonAdapter(kotlin.jvm.functions.Function0 delegate) {
        this.kind = 0;
        this.delegate = delegate;
    }

    public DelegatingJsonAdapter(JsonAdapter delegate) {
        this.kind = 1;
        this.delegate = delegate;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final Object fromJson(JsonReaderImpl reader) {
        switch (this.kind) {
            case 0:
                Object objInvoke = ((kotlin.jvm.functions.Function0) this.delegate).invoke();
                // The value is still skipped so the reader ends up past it, ready for the next
                // field.
                reader.skipValue();
                return objInvoke;
            default:
                boolean z = reader.failOnUnknown;
                reader.failOnUnknown = true;
                try {
                    return ((JsonAdapter) this.delegate).fromJson(reader);
                } finally {
                    // Restores the caller's flag even if the delegate throws, so the strict
                    // setting never outlives this read.
                    reader.failOnUnknown = z;
                }
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public boolean isLenient() {
        switch (this.kind) {
            case 0:
                return super.isLenient();
            default:
                return ((JsonAdapter) this.delegate).isLenient();
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriterImpl writer, Object obj) {
        switch (this.kind) {
            case 0:
                // Mode 0 is read-only, so writing always throws.
                throw new NotImplementedError("An operation is not implemented: Not supported");
            default:
                ((JsonAdapter) this.delegate).toJson(writer, obj);
                return;
        }
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return super.toString();
            default:
                // Names the delegate with a .failOnUnknown() suffix.
                return ((JsonAdapter) this.delegate) + ".failOnUnknown()";
        }
    }
}
