/*
 * Exposes one shared Sha256Hasher, created when the class initializes.
 */
package unnamed;

public abstract class FactoryHolder2 {
   public static final Sha256Hasher factory = new Sha256Hasher();
}
