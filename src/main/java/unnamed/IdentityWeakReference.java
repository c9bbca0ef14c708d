/*
 * Weak reference whose equality and hash follow the identity of its referent, so it can act as a
 * hash-table key for an object without keeping that object alive.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference {

   public final int identityHash;


   public IdentityWeakReference(ReferencedObject referent, ReferenceQueue queue) {
      super(referent, queue);
      // Captured now because the referent may be cleared later. The hash stays the same
      // afterwards, so the entry can still be found.
      this.identityHash = System.identityHashCode(referent);
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof IdentityWeakReference) {
         // Compares referents by identity. Two cleared references both return null and so count as
         // equal.
         return ((IdentityWeakReference)other).get() == this.get();
      }

      return other.equals(this);
   }

   @Override
   public final int hashCode() {
      return this.identityHash;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.get());
   }
}
