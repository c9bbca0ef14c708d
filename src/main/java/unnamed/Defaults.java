/*
 * Exposes a flag constant of zero from a class whose private constructor allows no instances
 * outside it.
 */
package unnamed;

public final class Defaults {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      new Defaults();
   }

   private Defaults() {
   }
}
