/*
 * Turns a map argument into the transform applied to its entry count, converted by
 * MiscUtils.toQueryResultType; the context is ignored, and source and target are returned as
 * given.
 */
package unnamed;

import java.util.Map;
import io.grpc.Codec;
import kotlin.jvm.functions.Function1;

public final class SizeMapper implements Folder {
   public final Function1 transform;
   public final ValueHolder2 source;
   public final Holder4 target;

   public SizeMapper(ValueHolder2 source, Holder4
           target, Function1 transform) {
      this.transform = transform;
      this.source = source;
      this.target = target;
   }

   @Override
   public final Codec getTarget() {
      return this.target;
   }

   @Override
   public final NumericValue apply(Context3 context3, Object obj) {
      // obj must be a Map, or the cast throws ClassCastException; an empty map passes 0 to
      // transform.
      final Integer n = ((Map) obj).size();
      return MiscUtils.toQueryResultType(this.transform.invoke(n));
   }

   @Override
   public final FunctionScope getSource() {
      return this.source;
   }
}
