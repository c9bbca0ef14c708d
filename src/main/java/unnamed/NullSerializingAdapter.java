/*
 * Wraps another Moshi adapter so that writing always emits null-valued properties, while reading
 * and leniency pass straight through to the delegate.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

public final class NullSerializingAdapter extends JsonAdapter {
   public final JsonAdapter delegate;

   public NullSerializingAdapter(JsonAdapter adapter) {
      this.delegate = adapter;
   }

   @Override
   public final Object fromJson(JsonInput reader) {
      return this.delegate.fromJson(reader);
   }

   @Override
   public final boolean isLenient() {
      return this.delegate.isLenient();
   }

   @Override
   public final void toJson(JsonWriter2 writer, Object value) {
      boolean serializeNulls = writer.serializeNulls;
      writer.serializeNulls = true;

      try {
         this.delegate.toJson(writer, value);
      } finally {
         // Restored in finally so the writer's earlier setting survives even when the delegate
         // throws.
         writer.serializeNulls = serializeNulls;
      }

   }

   @Override
   public final String toString() {
      return this.delegate + ".serializeNulls()";
   }

}
