/*
 * Implements Folder for List values on top of an element Folder, which does the actual folding
 * once the list has been reduced. This class reports its own schema and codec, both set at
 * construction.
 */
package unnamed;

import java.util.List;
import io.grpc.Codec;

public final class FoldCodec implements Folder {
   public final Folder elementCodec;
   public final MultiTypeHolder2 hSchema;
   public final SubtitleCueSet codec;

   @Override
   public final Codec getCodec() {
      return this.codec;
   }

   @Override
   public final NumericValue fold(Context3 context, Object value) {
      // An empty list skips the loop, so the element folder receives just the schema's default
      // value. A value that is not a List throws ClassCastException here.
      List items = (List)value;
      Folder folder = this.elementCodec;
      // combine all list elements into one value before handing it to the element codec
      Object initial = folder.getSchema().defaultValue();
      for (Object element : items) {
         initial = folder.getSchema().combine(initial, element);
      }

      return folder.fold(context, initial);
   }

   @Override
   public final FunctionScope getSchema() {
      return this.hSchema;
   }

   public FoldCodec(MultiTypeHolder2 hSchema, SubtitleCueSet codec, Folder elementCodec) {
      this.elementCodec = elementCodec;
      this.hSchema = hSchema;
      this.codec = codec;
   }
}
