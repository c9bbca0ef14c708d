/*
 * Wraps a reflective method and its target so the method can be called with no arguments to
 * produce a value, until valid is cleared. Equality compares the method and the identity of the
 * target, and the hash is computed once from the same two, so producers work as keys in hash sets
 * and maps. Checked exceptions from the call are rethrown without being declared, and an Error
 * raised inside the method is rethrown directly.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EventProducer {
   public final int hashCodeCache;
   public final Method method;
   public final Object target;
   /**
    * Once false, produce no longer calls the method and fails instead.
    */
   public boolean valid = true;

   public EventProducer(Method method, Object target) {
      if (method != null) {
         this.target = target;
         this.method = method;
         // Allows non-public methods to be invoked.
         method.setAccessible(true);
         // Fixed at construction; a null target throws a NullPointerException here.
         this.hashCodeCache = (method.hashCode() + 31) * 31 + target.hashCode();
      } else {
         MultiTypeAdapter.throwNullPointer("EventProducer method cannot be null.");
         // Never reached after the helper throws; it only ends the branch for the compiler so the
         // final fields count as assigned.
         throw null;
      }
   }

   public final Object produce() {
      try {
         if (this.valid) {
            try {
               return this.method.invoke(this.target);
            } catch (IllegalAccessException e) {
               Errors.fail(e);
               return null;
            } catch (InvocationTargetException e) {
               if (e.getCause() instanceof Error) {
                  // Errors thrown inside the method are rethrown directly instead of inside an
                  // InvocationTargetException.
                  throw (Error) e.getCause();
               }

               // Any other cause stays wrapped and is rethrown through sneakyThrow as the checked
               // InvocationTargetException.
               throw e;
            }
         }

         SwitchAdapter.throwIllegalState(this.toString() + " has been invalidated and can no longer produce events.");
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            if (this.getClass() != other.getClass()) {
               return false;
            } else {
               EventProducer producer = (EventProducer) other;
               // Targets are compared by identity, so two equal but distinct targets give distinct
               // producers.
               return this.method.equals(producer.method) && this.target == producer.target;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.hashCodeCache;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[EventProducer ");
      builder.append(this.method);
      builder.append("]");
      return builder.toString();
   }

   /**
    * The unchecked cast to T lets a checked throwable leave a method that declares none; the
    * return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
