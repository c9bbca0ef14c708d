/*
 * Resolves a KotlinType in three steps: it takes the declared type from the upstream TypeSystem,
 * runs it through transform with argument 1, and then takes the erasure of the result. A null
 * erasure raises NullPointerException, so createSubscription never returns null.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TransformingSource extends AppHelpers {
   public final TypeSystem upstream;
   public final CopyOptions transform;

   public TransformingSource(TypeSystem upstream, CopyOptions transform) {
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public final MessageMarker createSubscription(EvaluationContext context, KotlinType type) {
      TypeSystem typeSystem = this.upstream;
      SlotValue slot = typeSystem.getDeclaredType(type);
      SlotValue erased = typeSystem.getErasure(this.transform.apply(1, slot));
      if (erased == null) {
         throw new NullPointerException();
      } else {
         return erased;
      }
   }
}
